package org.selvenia.hlider.lex;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import data.TableSpec;
import app.db.LexDatabaseHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provides the lexical resources to a requester.
 * <p>
 * The class is to be instantiated automatically by the
 * {@link ContentResolver}.
 * <p>
 * @see ContentProvider
 */
public final class LexProvider
  extends ContentProvider {



  /** Reference to the only database, opened readable in {@link #onCreate()}. */
  public SQLiteDatabase database;

  /**
   * Matches the URIs of this provider to the table ids.
   * <p>
   * The content is set in the constructor.
   */
  public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

  /** Assigns a table name and a URI path to a table id, reading only. */
  public final Map<Integer, String> tableNames;



  /**
   * Maps the table ids to their names and registers them as URI paths in the
   * matcher.
   */
  public LexProvider() {

    /* The data structure. */
    @SuppressWarnings("unchecked")
    final TableSpec<Integer, String>[] tables = new TableSpec[2];
    // Ids 1 and 2 are the match codes tested in insert and query, so renumbering them needs
    // changes there too.
    tables[0] = new TableSpec<Integer, String>(1, "auth");
    tables[1] = new TableSpec<Integer, String>(2, "lex");
    // LinkedHashMap keeps the array order for registration. Capacity 3 at load factor 0.75 holds
    // both entries without resizing.
    final Map<Integer, String> tableNames = new LinkedHashMap<>(3);
    for (int i = 0; i < tables.length; ++i) {
      final var t = tables[i];
      tableNames.put(t.id, t.tableName);
    }
    this.tableNames = tableNames;

    /* Fills a matcher. */
    final String authority = "org.selvenia.hlider.lexicon.cz";
    for (final Map.Entry<Integer, String> e : tableNames.entrySet()) {
      this.uriMatcher.addURI(authority, e.getValue(), e.getKey());
    }

  }



  /**
   * Deletes nothing.
   * <p>
   * The method always returns zero.
   * @param uri the URI of the target table
   * @return zero
   */
  @Override
  public int delete(
    final Uri uri,
    final String selection,
    final String[] selectionArgs)
  {
    return 0;
  }

  /**
   * Always returns {@code null}.
   * @param uri the URI to query
   */
  @Override
  public String getType(
    final Uri uri)
  {
    return null;
  }

  /**
   * Registers the authority again if the target table is {@code auth}.
   * <p>
   * The write is never executed. The method always returns {@code null}.
   * @param uri the URI of the target table
   * @return {@code null}
   */
  @Override
  public Uri insert(
    final Uri uri,
    final ContentValues values)
  {
    final int id = this.uriMatcher.match(uri);
    // Only the auth path triggers registration again. The values are ignored and nothing is
    // stored.
    if (id == 1) {
      registerAuthority();
    }
    return null;
  }

  /**
   * Opens the database for reading and registers the only authority hosted by
   * this provider.
   */
  @Override
  public boolean onCreate() {
    final var helper = new LexDatabaseHelper(getContext());
    this.database = helper.getReadableDatabase();
    // Registration runs after the database is opened, and a failed registration never makes
    // onCreate return false.
    registerAuthority();
    return true;
  }

  /**
   * Runs the specified query on the table {@code lex}.
   * <p>
   * Returns {@code null} for any other URI or when the database is not open.
   * @param uri a URI which identifies the table
   * @return a cursor with the resulted set of rows, or {@code null}
   */
  @Override
  public Cursor query(
    final Uri uri,
    final String[] projection,
    final String selection,
    final String[] selectionArgs,
    final String sortOrder)
  {
    final int id = this.uriMatcher.match(uri);
    // An unmatched URI yields NO_MATCH (-1), which has no entry, so tableName is null.
    final String tableName = this.tableNames.get(id);
    // Only id 2 reaches the database. The empty-name fallback only covers a null from the map.
    return id == 2 && this.database != null
          ? this.database.query(
            tableName != null
                ? tableName
                : "",
            projection,
            selection,
            selectionArgs,
            null,
            null,
            sortOrder)
          : null;
  }



  /**
   * Updates nothing.
   * <p>
   * The method always returns zero.
   * @param uri the URI of the target table
   * @param values the data to be stored
   * @return zero
   */
  @Override
  public int update(
    final Uri uri,
    final ContentValues values,
    final String selection,
    final String[] selectionArgs)
  {
    return 0;
  }

  /**
   * Registers the language and the authority of this provider at the
   * keyboard's lexicon provider.
   * <p>
   * A failure of the insert is ignored.
   */
  public final void registerAuthority() {
    final Context context = getContext();
    // getContext() is null before the provider is attached, and then registration does nothing.
    if (context != null) {

      /* Writes the identification row at the keyboard's provider. */
      final ContentResolver resolver = context
         .getApplicationContext()
         .getContentResolver();
      final var values = new ContentValues();
      values.put("lang", "CZ");
      values.put("authorities", "org.selvenia.hlider.lexicon.cz");
      // Any exception from the remote insert is swallowed, so onCreate and insert still complete.
      try {
        resolver.insert(
          Uri.parse("content://org.selvenia.hlider.keyboard.lex/auth"),
          values);
      } catch (final Exception e) {
        /* Nothing. */
      }

    }
  }



}

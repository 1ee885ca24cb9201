// Stand-in for the lexicon provider of the keyboard app, another program that is not part of
// this project: it keeps the rows inserted into its path auth and does nothing else.
package org.selvenia.hlider.keyboard;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class KeyboardLexProvider
  extends ContentProvider {



  /** The rows inserted into the path {@code auth}, in their order. */
  public final List<ContentValues> auth = new ArrayList<>();



  @Override
  public int delete(
    final Uri uri,
    final String selection,
    final String[] selectionArgs)
  {
    return 0;
  }

  @Override
  public String getType(
    final Uri uri)
  {
    return null;
  }

  /** Keeps the row if the target path is {@code auth}. */
  @Override
  public Uri insert(
    final Uri uri,
    final ContentValues values)
  {
    if ("/auth".equals(uri.getPath())) {
      this.auth.add(new ContentValues(values));
    }
    return null;
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(
    final Uri uri,
    final String[] projection,
    final String selection,
    final String[] selectionArgs,
    final String sortOrder)
  {
    return null;
  }

  @Override
  public int update(
    final Uri uri,
    final ContentValues values,
    final String selection,
    final String[] selectionArgs)
  {
    return 0;
  }



}

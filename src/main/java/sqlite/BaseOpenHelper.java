package sqlite;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The helper to open a database built from its script.
 * <p>
 * The script is the asset named after the database with the suffix
 * {@code .sql}, its statements ended by semicolons.
 * <p>
 * @see SQLiteOpenHelper
 */
public abstract class BaseOpenHelper
  extends SQLiteOpenHelper {



  /** The environment whose assets hold the script. */
  private final Context context;



  /**
   * Creates the helper for the specified database.
   * <p>
   * @param context the application's environment
   * @param name the name of the database and of its script
   * @param factory the factory of the cursors, or {@code null} for the default
   * @param version the version of the database
   */
  protected BaseOpenHelper(
    final Context context,
    final String name,
    final SQLiteDatabase.CursorFactory factory,
    final int version)
  {
    super(context, name, factory, version);
    this.context = context;
  }



  /**
   * Builds the database by running the statements of its script.
   * <p>
   * @param db the database being created
   */
  @Override
  public void onCreate(
    final SQLiteDatabase db)
  {
    final String script;
    try (final InputStream in =
        this.context.getAssets().open(getDatabaseName() + ".sql")) {
      script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (final IOException e) {
      throw new SQLException("No script for " + getDatabaseName(), e);
    }
    for (final String statement : script.split(";")) {
      if (!statement.isBlank()) {
        db.execSQL(statement);
      }
    }
  }

  /**
   * Upgrades nothing, as every database has only its first version.
   * <p>
   * @param db the database being upgraded
   */
  @Override
  public void onUpgrade(
    final SQLiteDatabase db,
    final int oldVersion,
    final int newVersion)
  {
  }



}

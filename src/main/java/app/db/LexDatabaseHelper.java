package app.db;

import android.content.Context;

import sqlite.BaseOpenHelper;

/**
 * The helper to open the database of the lexical resources.
 * <p>
 * @see BaseOpenHelper
 */
public final class LexDatabaseHelper
  extends BaseOpenHelper {



  /**
   * Creates the helper for the database named {@code lex}, version 1.
   * <p>
   * @param context the application's environment
   */
  public LexDatabaseHelper(
    final Context context)
  {
    // Opened readable by LexProvider, which queries a table also named lex there.
    super(context, "lex", null, 1);
  }



}

package org.selvenia.hlider.lex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.selvenia.hlider.keyboard.KeyboardLexProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the jobs of {@link LexProvider}, started by the resolver from the
 * manifest as Android does.
 */
@RunWith(RobolectricTestRunner.class)
public final class LexProviderTest {



  private static final String KEYBOARD = "org.selvenia.hlider.keyboard.lex";

  private static final Uri LEX = Uri.parse("content://org.selvenia.hlider.lexicon.cz/lex");

  private static final Uri AUTH = Uri.parse("content://org.selvenia.hlider.lexicon.cz/auth");

  private final ContentResolver resolver =
    RuntimeEnvironment.getApplication().getContentResolver();



  /** Queries the words of the table {@code lex}, which stay as they are. */
  @Test
  public void queriesTheLexiconReadOnly() {
    try (final Cursor c = this.resolver.query(
        LEX, new String[] {"word"}, "word LIKE ?", new String[] {"m%"}, "word DESC")) {
      final List<String> words = new ArrayList<>();
      while (c.moveToNext()) {
        words.add(c.getString(0));
      }
      assertEquals(List.of("můj", "město", "mít"), words);
    }
    assertNull(this.resolver.query(AUTH, null, null, null, null));
    assertNull(this.resolver.query(LEX.buildUpon().path("other").build(), null, null, null, null));
    final ContentValues values = new ContentValues();
    values.put("word", "x");
    assertEquals(0, this.resolver.update(LEX, values, null, null));
    assertEquals(0, this.resolver.delete(LEX, null, null));
    assertNull(this.resolver.getType(LEX));
    assertWordCount();
  }

  /** Registers at the keyboard on start and on an insert into {@code auth}. */
  @Test
  public void registersAtTheKeyboard() {
    final KeyboardLexProvider keyboard =
      Robolectric.setupContentProvider(KeyboardLexProvider.class, KEYBOARD);
    assertWordCount();
    final ContentValues row = new ContentValues();
    row.put("lang", "CZ");
    row.put("authorities", "org.selvenia.hlider.lexicon.cz");
    assertNull(this.resolver.insert(LEX, row));
    assertEquals(List.of(row), keyboard.auth);
    assertNull(this.resolver.insert(AUTH, new ContentValues()));
    assertEquals(List.of(row, row), keyboard.auth);
  }

  /** Starts and answers when the keyboard is missing and the insert there fails. */
  @Test
  public void startsWithoutTheKeyboard() {
    ShadowContentResolver.registerProviderInternal(KEYBOARD, new KeyboardLexProvider() {
      @Override
      public Uri insert(final Uri uri, final ContentValues values) {
        throw new IllegalArgumentException("Unknown URL " + uri);
      }
    });
    assertWordCount();
  }



  /** Asserts that the table {@code lex} holds all its words. */
  private void assertWordCount() {
    try (final Cursor c = this.resolver.query(LEX, null, null, null, null)) {
      assertEquals(24, c.getCount());
    }
  }



}

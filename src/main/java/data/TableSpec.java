package data;

/**
 * Pairs the id of a table with its name.
 * <p>
 * @param <K> the type of the id
 * @param <V> the type of the name
 */
public final class TableSpec<K, V> {



  /** The id of the table. */
  public final K id;

  /** The name of the table. */
  public final V tableName;



  /**
   * Pairs the specified id with the specified name.
   * <p>
   * @param id the id of the table
   * @param tableName the name of the table
   */
  public TableSpec(
    final K id,
    final V tableName)
  {
    this.id = id;
    this.tableName = tableName;
  }



}

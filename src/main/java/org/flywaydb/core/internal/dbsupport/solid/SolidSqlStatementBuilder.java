/*
 * Picks the SQL statement delimiter for each line from how that line starts or ends.
 */
package org.flywaydb.core.internal.dbsupport.solid;

import org.flywaydb.core.internal.dbsupport.Delimiter;
import org.flywaydb.core.internal.dbsupport.SqlStatementBuilder;

/**
 * Solid-specific SQL statement builder.
 */
public class SolidSqlStatementBuilder extends SqlStatementBuilder {
    @Override
    public Delimiter changeDelimiterIfNecessary(String line, Delimiter delimiter) {
      // A leading quote wins over a trailing quote-semicolon, and a line matching neither keeps
      // the delimiter passed in.
      if (line.startsWith("\""))
        delimiter = new Delimiter("\"", false);

      else if (line.endsWith("\";"))
        delimiter = getDefaultDelimiter();
      return delimiter;
    }


    
}

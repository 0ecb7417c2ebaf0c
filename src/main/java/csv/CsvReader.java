package csv;

import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvValidationException;

import java.io.IOException;
import java.io.Reader;

// opencsv's com.opencsv.CSVReader under the name AssetCsvReader uses; a row that fails validation is an IOException.
public class CsvReader extends CSVReader {
    public CsvReader(Reader reader) {
        super(reader);
    }

    @Override
    public String[] readNext() throws IOException {
        try {
            return super.readNext();
        } catch (CsvValidationException e) {
            throw new IOException(e);
        }
    }
}

package app.remoteconfig;

import android.content.Context;

import kotlin.collections.ArraysKt;

import kotlin.coroutines.Continuation;

import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvValidationException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public abstract class AssetCsvReader {
    /**
     * Rows from all files are appended in list order. An IOException stops at the failing file and
     * returns the rows read so far. A row that fails validation does the same.
     */
    public static final Object readAssetCsv(Context context, List<String> fileNames, Continuation<? super List<? extends List<String>>> continuation) {
        ArrayList rows = new ArrayList();
        try {
            for (String fileName : fileNames) {
                InputStream stream = context.getAssets().open(fileName);
                try (CSVReader reader = new CSVReader(new BufferedReader(new InputStreamReader(stream)))) {
                    while (true) {
                        String[] row = reader.readNext();
                        if (row == null) {
                            break;
                        }
                        rows.add(ArraysKt.toList(row));
                    }
                }
            }
        } catch (IOException | CsvValidationException e) {
            e.printStackTrace();
        }
        return rows;
    }
}

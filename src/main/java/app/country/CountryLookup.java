/*
 * Resolves a phone number to a country, and then to an operator and state, by scanning SQLite
 * tables row by row for a matching prefix. The database field stays null until open() runs, so
 * createDatabase() and open() must be called before either lookup; both return this so they can be
 * chained. getIsdSeries supplies the country name that getCountryDetails uses to pick its table,
 * and both return null when no row matches.
 */
package app.country;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.briritec.callernametextannouncer.db.ExDatabase;

import java.io.IOException;
import java.util.HashMap;

public class CountryLookup {

    public SQLiteDatabase database;
    public ExDatabase dbHelper;

    public CountryLookup(Context context) {
        dbHelper = new ExDatabase(context);
    }

    public CountryLookup open() {

        try {
            // The file is opened read-write into the helper, then the helper is closed, and the
            // handle kept in database is the one from getReadableDatabase(); failures are logged
            // and rethrown.
            dbHelper.database = SQLiteDatabase.openDatabase(ExDatabase.databasePath + "nancynumber.db", null, SQLiteDatabase.OPEN_READWRITE);
            dbHelper.close();
            database = dbHelper.getReadableDatabase();


        } catch (SQLException sqle) {
            Log.e("error", "open >>" + sqle.toString());
            throw sqle;
        }
        return this;
    }

    /**
     * initilaise
     */
    public CountryLookup createDatabase() {
        try {

            dbHelper.createDatabaseIfMissing();
            Log.e("Jordan", " createdDatabase successfully");
        } catch (IOException e) {
            Log.e("error", e.toString() + "  UnableToCreateDatabase");
            // The IOException becomes an Error, which catch (Exception) blocks do not catch.
            throw new Error("UnableToCreateDatabase");
        }
        return this;

    }


    /**
     * Finds the last country whose dialing code is a prefix of the given number.
     */
    public HashMap<String, String> getIsdSeries(String number) {

        Log.e("ExternalAdapter", "on get_Isd_Series: came " + number);
        Cursor cursor = null;
        HashMap<String, String> hashmap = null;
        try {
            cursor = database.rawQuery("select  *  from " + "countrycodes", null);

            if (cursor != null)
                cursor.moveToNext();
            if (cursor.getCount() > 0) {

                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {

                    // Columns are read by position, 0 as country name and 1 as dialing code; if
                    // rows with codes "1" and "12" both prefix "1234", the later row in table
                    // order sets the result.
                    if (number.startsWith(cursor.getString(1))) {

                        hashmap = new HashMap<String, String>();

                        hashmap.put("country", cursor.getString(0));
                        hashmap.put("countrycode", cursor.getString(1));

                        Log.e("ExternalAdapter", "get_Isd_Series: " + cursor.getString(0));


                    }
                    cursor.moveToNext();
                }
            }
        } catch (SQLException sqle) {
            Log.e("ccc", "getTestData >>" + sqle.toString());
            throw sqle;
        } finally {
            if (cursor != null) cursor.close();
        }

        return hashmap;

    }

    /**
     * Looks up the number prefix table of the given country; the United States and Canada use the India table.
     */
    public number.NumberInfo getCountryDetails(String telephoneNumber, String countryname) {
        Cursor cursor = null;
        number.NumberInfo info = null;
        Log.e("ExternalAdapter", "Jordan getCountryDetails: " + countryname);
        try {
            if (countryname.equalsIgnoreCase("UnitedStates") || countryname.equalsIgnoreCase("Canada"))
                cursor = database.rawQuery("select  *  from " + "indiadb", null);
            else
                cursor = database.rawQuery("select  *  from \"" + countryname.replace("\"", "\"\"") + "db\"", null);

            if (cursor != null)
                cursor.moveToNext();
            if (cursor.getCount() > 0) {

                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {

                    if (telephoneNumber.startsWith(cursor.getString(0))) {

                        info = new number.NumberInfo();

                        cursor.getString(0);
                        // Column 0 is the prefix, 1 the operator and 2 the state; a later matching
                        // row replaces an earlier one.
                        info.operator = cursor.getString(1);
                        info.state = cursor.getString(2);

                        cursor.getString(4);
                        cursor.getString(5);


                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception sqle) {
            Log.e("ccc", "getTestData >>" + sqle.toString());
            throw sqle;
        } finally {
            if (cursor != null) cursor.close();
        }
        return info;
    }



}

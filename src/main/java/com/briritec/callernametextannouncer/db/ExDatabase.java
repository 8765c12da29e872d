package com.briritec.callernametextannouncer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves a SQLite file that ships AES-encrypted in assets. onCreate builds no schema; the
 * decrypted asset is copied into place instead.
 */
public class ExDatabase extends SQLiteOpenHelper {
    static {
        System.loadLibrary("worknumbers-lib");
    }
    //The Android's default system path of your application database.
    public static String databasePath = "";
    public native String getDataBase();

    public void createDatabaseIfMissing() throws IOException {
        File dbFile = new File(databasePath + DATA_BASE_NAME);
        if (dbFile.exists()) {
            // Opening an older file runs onUpgrade, which marks it to be copied again now that it
            // is closed. Otherwise the database already exists, no need to create it.
            this.getReadableDatabase();
            close();
            if (!upgradePending) {
                return;
            }
            upgradePending = false;
        }
        // Opening and closing the helper first makes SQLiteOpenHelper create the databases
        // directory, so the FileOutputStream in the copy has a folder to write into.
        this.getReadableDatabase();
        close();
        try {
            copyDatabaseFromAssets();
            Log.e("DataBaseHelper", "createDatabase database created");
        } catch (IOException e) {
            Log.e("DataBaseHelper", "createDataBase error: " + e);
            throw new Error(e);
        }
    }

    private static final String DATA_BASE_NAME = "nancynumber.db";
    private static final int version = 6;
    public final Context appContext;
    public SQLiteDatabase database;
    public boolean upgradePending;


    public ExDatabase(Context context) {
        super(context, DATA_BASE_NAME, null, version);
        // The path is static and only set here, so an instance must be constructed before
        // createDatabaseIfMissing or copyDatabaseFromAssets runs.
        databasePath = context.getDatabasePath(DATA_BASE_NAME).getParent() + "/";
        this.appContext = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Raising `version` is what triggers a refresh: any upgrade marks the existing file, and
        // createDatabaseIfMissing overwrites it with a fresh copy of the asset once it is closed,
        // not under this open connection.
        Log.e("DataBaseHelper", "onUpgrade: corwen"+oldVersion+"\n"+newVersion);
        upgradePending = true;
    }

    public final void copyDatabaseFromAssets() throws IOException {
        try (InputStream inputStream = appContext.getAssets().open(DATA_BASE_NAME);
             OutputStream outputStream = new FileOutputStream(databasePath + DATA_BASE_NAME)) {
            // Use the key used for encryption
            byte[] keyBytes = Arrays.copyOf(getDataBase().getBytes(), 16);
            SecretKey key = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");

            // Create a cipher for decryption
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // The asset starts with a 16-byte IV and the ciphertext follows. The IV is read before
            // wrapping the stream so it is not decrypted, and a short single read counts as a
            // missing IV.
            byte[] ivBytes = new byte[16];
            int bytesRead = inputStream.read(ivBytes);

            if (bytesRead != 16) {
                throw new Exception("Incomplete IV");
            }

            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

            // Use a CipherInputStream for decryption
            CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);

            byte[] buffer = new byte[1024];
            int length;

            // CipherInputStream removes the PKCS5 padding on the last block, so the output is
            // exactly the plaintext length.
            while ((length = cipherInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
            outputStream.close();
            cipherInputStream.close();
        } catch (Exception e) {
            // A missing asset, a failed decryption or a write error leaves no partial file behind.
            new File(databasePath + DATA_BASE_NAME).delete();
            throw new IOException("Copying " + DATA_BASE_NAME + " failed", e);
        }
    }


    @Override
    public synchronized void close() {
        // The handle held in `database` is closed before the helper's own.
        if (database != null) database.close();
        super.close();
    }
}

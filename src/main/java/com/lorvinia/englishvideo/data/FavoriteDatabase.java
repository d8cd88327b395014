/*
 * Keeps a SQLite file that is seeded by copying a bundled asset and holds a favorites table plus
 * tables of videos. prepareDatabase checks whether the file opens and, if not, copies the asset
 * in. openAndCreateTable then opens its own read-write handle and makes sure the favorites table
 * exists. Every query, insert and delete uses that handle, so it must be called first, and close
 * releases both that handle and the helper's own.
 */
package com.lorvinia.englishvideo.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FavoriteDatabase extends SQLiteOpenHelper {
    private SQLiteDatabase database;
    /**
     * Static and overwritten by every constructor call, so all instances share the last path set;
     * file paths are formed by appending databaseName to it.
     */
    private static String databasePath = "/data/data/com.lorvinia.englishvideo/databases/";
    private static String databaseName = "database.db";
    public static String favoriteTable = "YEUTHICH";
    public static String columnId = "ID";
    public static String columnName = "TEN";
    public static String columnImage = "IMG";
    private Context context;

    public FavoriteDatabase(Context context) {
        // Version 1 with empty onCreate and onUpgrade: the schema comes from the copied asset and
        // from openAndCreateTable, not from the helper.
        super(context, databaseName, null, 1);
        this.context = context;
        databasePath = context.getDatabasePath(databaseName).getPath();
    }

    private void copyDatabaseFromAssets() throws IOException {
        String outPutFileName = databasePath + databaseName;
        InputStream myInput = context.getAssets().open(databaseName);
        OutputStream myOutput = new FileOutputStream(outPutFileName);

        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; each pass writes only the
        // length bytes just read, so a short final chunk is not padded.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    private Boolean databaseExists() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = databasePath + databaseName;
            // Opening read-write is the existence test: an SQLiteException, as for a missing file,
            // means false, and a handle that does open is closed at once.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

        } catch (SQLiteException ex) {
            return false;

        }

        if (checkDB != null) {
            checkDB.close();
            return true;
        }
        return false;
    }

    public List<VideoItem> queryVideos(String table) {
        List<VideoItem> videoItems = new ArrayList<>();
        // The table name goes straight into the SQL, and each row must have video_name and
        // video_id columns.
        Cursor cursor = database.rawQuery("select * from " + table, null);
        if (cursor != null) {
            // The first moveToNext puts the cursor on row 0; on an empty result it moves past the
            // end, so the loop never runs and an empty list comes back.
            cursor.moveToNext();
            while (!cursor.isAfterLast()) {
                String videoName = cursor.getString(cursor.getColumnIndex("video_name"));
                String videoId = cursor.getString(cursor.getColumnIndex("video_id"));
                VideoItem videoItem = new VideoItem();
                videoItem.setTitle(videoName);
                videoItem.setVideoId(videoId);
                videoItems.add(videoItem);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return videoItems;
    }

    public void prepareDatabase() throws IOException{

        if (databaseExists()) {
            Log.d("kiemtra", "da co DataBase");
        } else {
            // Opens the helper's database before the copy so that the databases directory exists
            // when the FileOutputStream is created.
            this.getReadableDatabase();
            copyDatabaseFromAssets();
            Log.d("kiemtra", "Copy DataBase");
        }
    }

    public boolean deleteVideo(int id) {
        // The id is an int, so only digits enter the where clause; true means at least one row
        // matched.
        if (database.delete(favoriteTable, columnId + " = " + id, null) > 0) return true;
        else return false;
    }
    public boolean insertVideo(VideoItem videoItem){
        ContentValues contentValues = new ContentValues();
        contentValues.put(columnId,videoItem.getId());
        contentValues.put(columnName,videoItem.getTitle());
        contentValues.put(columnImage,videoItem.getThumbnail());
        // insert returns -1 on failure, such as an ID already in the table, which yields false.
        if(database.insert(favoriteTable,null,contentValues)>0) return true; else return false;
    }

    public void openAndCreateTable() {
        String myPath = databasePath+databaseName;
        Log.d("kiemtradata", myPath);
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        String script = "CREATE TABLE IF NOT EXISTS " + favoriteTable + " ("+
                columnId+" INTEGER PRIMARY KEY, "+
                columnName+" TEXT, "+
                columnImage+" INTEGER"+
                ");";
        database.execSQL(script);
    }

    public List<VideoItem> getAllVideos() {
        List<VideoItem> videoItems = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from " + favoriteTable, null);
        if (cursor != null) {
            cursor.moveToNext();
            while (!cursor.isAfterLast()) {
                String videoName = cursor.getString(cursor.getColumnIndex(columnName));
                int videoId = cursor.getInt(cursor.getColumnIndex(columnId));
                int videoThumbnail = cursor.getInt(cursor.getColumnIndex(columnImage));
                VideoItem videoItem = new VideoItem();
                videoItem.setTitle(videoName);
                videoItem.setThumbnail(videoThumbnail);
                videoItem.setId(videoId);
                videoItems.add(videoItem);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return videoItems;
    }

    @Override
    public synchronized void close() {
        if (database != null)
            database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

/*
 * Retrofit REST interface for the merchandising backend plus the server records it returns. Login
 * runs synchronously and returns its result, while every other call hands its result to a
 * Callback. Update calls yield UpdateInfo descriptors that also work out where each update lives
 * in app storage. The expected order is createFolder, then download into getZipFile, unpack into
 * getUnzippedFolder, and finally read updateInfo.json through getUpdateInfoReader.
 */
package ru.melbedor.pepsicomerchandise.restapi;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;
import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import ru.melbedor.Utils;

public interface MerchandiseRestService {

    /**
     * Returns its result instead of taking a Callback, so Retrofit runs it on the calling thread;
     * Android forbids network calls on the main thread, so callers must use a worker thread.
     */
    @FormUrlEncoded
    @POST("/login")
    MerchandiseRestService.LoginResultPresenter login(@Field("login") String login, @Field("password") String password);

    @FormUrlEncoded
    @POST("/logout")
    void logout(@Field("accessToken") String accessToken, Callback<Response> callback);

    /**
     * Comments go as one JSON string in a form field, so the caller serializes them before
     * calling.
     */
    @FormUrlEncoded
    @POST("/post-comments")
    void postComments(@Field("accessToken") String accessToken, @Field("comments") String commentsJson, Callback<String> callback);

    @GET("/v19/getFullUpdate")
    void getFullUpdateInfo(@Query("accessToken") String accessToken, Callback<UpdateInfo> callback);

    /**
     * Returns every update after the given lastUpdateId as a list, so a client can replay them in
     * turn after a full update.
     */
    @GET("/v19/getIncrementalUpdates")
    void getIncrementalUpdateInfo(@Query("accessToken") String accessToken, @Query("lastUpdateId") long updateId, Callback<List<UpdateInfo>> callback);

    @GET("/version")
    void getApiVersion(Callback<String> callback);

    /**
     * Login reply holding the token that the other calls send as accessToken, plus a status; the
     * token is meaningful only when status is OK.
     */
    final class LoginResultPresenter {

        public enum Status {
            OK, ERROR, INCORRECT_LOGIN_OR_PASSWORD
        }

        public String accessToken;
        public Status status;

    }

    /**
     * Describes one downloadable update. Type "FULL" picks full-dump names and every other type,
     * null included, picks incremental names.
     */
    final class UpdateInfo {

        public long id;
        public String type;
        public long size;
        public String checksum;
        public String creationDate;
        public String url;

        public UpdateInfo() {
        }

        public long getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public long getSize() {
            return size;
        }

        /**
         * For id 42 and type FULL this gives "pepsico-full-update42.zip"; these names differ from
         * the one getZipFile uses.
         */
        public String getFilePath() {
            return !"FULL".equals(type) ? "pepsico-incremental-update" + id + ".zip" : "pepsico-full-update" + id + ".zip";
        }

        /**
         * Takes the text after the last slash, so "a/b/u.zip" gives "u.zip"; with no slash
         * lastIndexOf is -1 and the whole url comes back, and a null url throws.
         */
        public String getPreview() {
            return this.url.substring(this.url.lastIndexOf("/") + 1, this.url.length());
        }

        /**
         * Deletes any earlier folder for this update before recreating it, so a repeated download
         * starts empty; anything stored there before is lost.
         */
        public void createFolder(Context context) {
            File parentFolder = getFolder(context);
            if (parentFolder.exists()) {
                Utils.deleteDirectory(parentFolder);
            }
            parentFolder.mkdirs();
        }

        /**
         * For an incremental update with id 7 this is filesDir/dumps/inc-dump-7; each update id
         * gets its own folder.
         */
        public File getFolder(Context context) {
            return !"FULL".equals(type)
                    ? new File(context.getFilesDir(), "dumps/inc-dump-" + id)
                    : new File(context.getFilesDir(), "dumps/full-dump-" + id);
        }

        /**
         * Sits inside getFolder, so id 7 incremental gives dumps/inc-dump-7/inc-dump-7.zip, and
         * createFolder wipes it.
         */
        public File getZipFile(Context context) {
            return !"FULL".equals(type)
                    ? new File(getFolder(context), "inc-dump-" + id + ".zip")
                    : new File(getFolder(context), "full-dump-" + id + ".zip");
        }

        public File getUnzippedFolder(Context context) {
            return new File(getFolder(context), "unzipped");
        }

        public File getImagesFolder(Context context) {
            return new File(getUnzippedFolder(context), "images");
        }

        /**
         * Expects the archive already unpacked into getUnzippedFolder; a missing file becomes an
         * unchecked RuntimeException, and the caller must close the reader.
         */
        public Reader getUpdateInfoReader(Context context) {
            File updateInfoJsonFile = new File(getUnzippedFolder(context), "updateInfo.json");
            try {
                return new BufferedReader(new FileReader(updateInfoJsonFile));
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

    }

}

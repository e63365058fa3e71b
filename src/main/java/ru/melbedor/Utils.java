/*
 * Holds the shared Gson instance and the file helpers an update uses: clearing folders recursively
 * or by name pattern, copying one file, and unpacking a zip archive into a folder. unzip and the
 * public copy both stream bytes through the private copy loop. IOExceptions escape from unzip, but
 * the file copy wraps them in RuntimeException.
 */
package ru.melbedor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Shared helpers: the JSON mapper and the file operations of the update.
 */
public final class Utils {

    /**
     * Reads and writes dates such as a comment's createdDate in the dumps' format.
     */
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private Utils() {
    }

    /**
     * Empties the folder depth-first before removing it, because File.delete fails on a non-empty
     * directory. If the argument is a plain file, listFiles returns null and only the final delete
     * runs. Delete results are not checked, so nothing is reported when an entry stays.
     */
    public static void deleteDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        directory.delete();
    }

    /**
     * Deletes the files of the directory whose names match the regular expression.
     */
    public static void deleteFilesInDirectory(String directory, String nameRegex) {
        // String.matches needs the whole name to match, so the pattern .*[.]zip removes dump.zip
        // while [.]zip alone removes nothing. Only direct files are looked at, and a missing
        // folder does nothing.
        File[] files = new File(directory).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().matches(nameRegex)) {
                    file.delete();
                }
            }
        }
    }

    public static void copy(File source, File destination) {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            copy(in, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void unzip(File zip, File directory) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File file = new File(directory, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Entries can arrive without an entry for their parent folder, so the folders
                    // are made here before the file is opened.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // The shared copy loop stops at the end of the current entry because
                        // ZipInputStream returns -1 there; getNextEntry then moves on to the next
                        // entry.
                        copy(in, out);
                    }
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Only the bytes actually read are written, so a short final read such as 100 of 8192
        // bytes leaves no stale buffer data in the output.
        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
            out.write(buffer, 0, read);
        }
    }
}

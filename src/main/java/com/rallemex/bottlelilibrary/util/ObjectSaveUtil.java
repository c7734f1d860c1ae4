package com.rallemex.bottlelilibrary.util;

import com.rallemex.bottlelilibrary.base.BottleApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects across restarts, one file per key in the app's files dir.
 */
public class ObjectSaveUtil {

    private static File file(String key) {
        return new File(BottleApplication.getContext().getFilesDir(), key);
    }

    public static void saveObject(String key, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(object);
        } catch (Exception e) {
            DebugUtil.debug("ObjectSaveUtil", "save " + key + " failed: " + e);
        }
    }

    /** The saved object, or null when there is none or it can't be read. */
    public static Object readObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            DebugUtil.debug("ObjectSaveUtil", "read " + key + " failed: " + e);
            return null;
        }
    }
}

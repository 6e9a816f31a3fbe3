/*
 * Sets up and hands out the app's Realm database. On the first getInstance call it initialises
 * Realm with the app context. It then builds a configuration whose file is named after the
 * merchant id and whose encryption key is derived from the public key, and makes that
 * configuration the default. getRealmObject opens Realm with that default configuration, so
 * ClientFramework must supply its context, merchant id and public key before first use.
 */
package com.galtetro.cartstorage;

import com.galtetro.ClientFramework;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RealmUtils {

    private static RealmUtils mInstance;

    private RealmConfiguration mConfig;


    public static RealmUtils getInstance() {
        if (mInstance == null) {
            mInstance = new RealmUtils();
            // Realm.init has to run before any RealmConfiguration is built in setUpConfig.
            Realm.init(ClientFramework.getInstance().getContext());
            mInstance.setUpConfig();
        }
        return mInstance;
    }

    private void setUpConfig() {
        // Each merchant gets its own file; for example, merchant id 42 gives 42.realm. On a schema
        // change the file is deleted and recreated rather than migrated, so the stored data is
        // lost.
        mConfig = new RealmConfiguration.Builder()
                .encryptionKey(getKey())
                .name(ClientFramework.getInstance().getMerchantId() + ".realm")
                .deleteRealmIfMigrationNeeded()
                .build();

        Realm.setDefaultConfiguration(mConfig);
    }

    private static byte[] getKey() {
        String keyHash = hashString(ClientFramework.getInstance().getPublicKey());
        // SHA-256 gives 32 bytes, written as 64 hex characters, so the key is 64 bytes long, which
        // is the encryption key length Realm requires.
        return keyHash.getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Returns the default Realm instance.
     */

    public Realm getRealmObject() {
        // Opens Realm on the calling thread, using the default configuration set in setUpConfig.
        return Realm.getDefaultInstance();
    }

    /**
     * @return returns a hash string which will be used as Realm master key.
     */
    private static String hashString(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] messageDigest = md.digest(input.getBytes("UTF-8"));
            return convertByteArrayToHexString(messageDigest);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String convertByteArrayToHexString(byte[] arrayBytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte arrayByte : arrayBytes) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1, which
            // keeps a zero pad. For example, byte 0x0a gives 10a and then 0a. Byte -1 masks to
            // 255, which gives 1ff and then ff.
            stringBuilder.append(Integer.toString((arrayByte & 0xff) + 0x100, 16).substring(1));
        }
        return stringBuilder.toString();
    }

}

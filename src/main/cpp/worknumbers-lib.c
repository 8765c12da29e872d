/*
 * Native part of ExDatabase: getDataBase() gives the text whose first 16 bytes are the AES key of
 * the bundled number database (src/main/assets/nancynumber.db, made by tools/make-number-db.sh).
 */
#include <jni.h>

#define DATABASE_KEY "Kq7vR2mX9pL4tW8z"

JNIEXPORT jstring JNICALL
Java_com_briritec_callernametextannouncer_db_ExDatabase_getDataBase(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, DATABASE_KEY);
}

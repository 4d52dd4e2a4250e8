/*
 * Stand-in for the native library behind com.elvivo.freserve.util.SystemConfig (the real one,
 * which holds the API key and secret, is not here). It holds no key text: each answer is made
 * from the call's argument by the rule that the server stand-in (stubs/server) shares:
 * a prefix ("k" for a key, "s" for a secret, "d" before it when isDebug) and the 64-bit FNV-1a
 * hash of the argument's UTF-8 bytes in 16 lower-case hex digits.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>

static jstring derive(JNIEnv *env, jstring arg, jboolean isDebug, const char *prefix) {
    uint64_t hash = 14695981039346656037ULL;
    const char *text = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : "";
    for (const unsigned char *p = (const unsigned char *) text; *p; p++) {
        hash ^= *p;
        hash *= 1099511628211ULL;
    }
    if (arg) (*env)->ReleaseStringUTFChars(env, arg, text);
    char out[40];
    snprintf(out, sizeof out, "%s%s%016llx", isDebug ? "d" : "", prefix, (unsigned long long) hash);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL Java_com_elvivo_freserve_util_SystemConfig_getGoogleKey(
        JNIEnv *env, jobject self, jstring nonce, jboolean isDebug) {
    return derive(env, nonce, isDebug, "k");
}

JNIEXPORT jstring JNICALL Java_com_elvivo_freserve_util_SystemConfig_getGoogleSc(
        JNIEnv *env, jobject self, jstring uriPath, jboolean isDebug) {
    return derive(env, uriPath, isDebug, "s");
}

/*
 * Stand-in for the app's missing native-lib library (IDAdConstants loads it for the ad values it
 * keeps out of the Java source). It returns placeholder values for the stand-in ad services of
 * stubs/java: no real ad unit, publisher or server is named here. Runs and tests point
 * IDAdConstants.Ad_BaseUrl at the ad-config stand-in (stubs/java/.../AdConfigServer.java).
 */
#include <jni.h>

#define CONSTANT(name, value) \
    JNIEXPORT jstring JNICALL Java_com_belderia_idcardwallet_utils_IDAdConstants_##name(JNIEnv *env, jclass cls) { \
        return (*env)->NewStringUTF(env, value); \
    }

CONSTANT(strBaseUrl, "http://localhost/")
CONSTANT(StrADFULL, "stand-in-interstitial")
CONSTANT(StrADBANNER, "stand-in-banner")
CONSTANT(StrAPPOPEN, "stand-in-app-open")
CONSTANT(StrPUBLISHERID, "pub-stand-in")

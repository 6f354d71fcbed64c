/*
 * Stand-in for the mttt-jni native library that com.mt.image.JNI loads: the request encodings.
 * Text is encrypted with DES (ECB, PKCS#5 padding, OpenSSL's DES) and returned as Base64. The
 * original keys are not available: this stand-in keeps its own key per key index.
 */
#define OPENSSL_SUPPRESS_DEPRECATED
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/des.h>
#include <openssl/evp.h>

static const char *const KEYS[] = {"mtttkey0", "mtttkey1", "mtttkey2", "mtttkey3"};

static jstring des_base64(JNIEnv *env, jstring data, int key_index)
{
	if (data == NULL || key_index < 0 || key_index >= (int) (sizeof KEYS / sizeof KEYS[0])) {
		return NULL;
	}
	const char *text = (*env)->GetStringUTFChars(env, data, NULL);
	size_t length = strlen(text);
	size_t padded = (length / 8 + 1) * 8;
	unsigned char *plain = malloc(padded), *cipher = malloc(padded);
	memcpy(plain, text, length);
	memset(plain + length, (int) (padded - length), padded - length);
	(*env)->ReleaseStringUTFChars(env, data, text);

	DES_cblock key;
	DES_key_schedule schedule;
	memcpy(key, KEYS[key_index], 8);
	DES_set_key_unchecked(&key, &schedule);
	for (size_t i = 0; i < padded; i += 8) {
		DES_ecb_encrypt((const_DES_cblock *) (plain + i), (DES_cblock *) (cipher + i), &schedule, DES_ENCRYPT);
	}
	char *encoded = malloc(4 * ((padded + 2) / 3) + 1);
	EVP_EncodeBlock((unsigned char *) encoded, cipher, (int) padded);
	jstring result = (*env)->NewStringUTF(env, encoded);
	free(plain);
	free(cipher);
	free(encoded);
	return result;
}

JNIEXPORT jstring JNICALL Java_com_mt_image_JNI_DesEncode(JNIEnv *env, jobject self, jstring data)
{
	return des_base64(env, data, 0);
}

JNIEXPORT jstring JNICALL Java_com_mt_image_JNI_DesEncodeWithKeyIndex(JNIEnv *env, jobject self,
		jstring data, jint key_index)
{
	return des_base64(env, data, key_index);
}

/* A packet is encoded with its own key, a plain keyword with the default one. */
JNIEXPORT jstring JNICALL Java_com_mt_image_JNI_ToolMtEncode(JNIEnv *env, jobject self,
		jstring keyword, jboolean packet)
{
	return des_base64(env, keyword, packet ? 2 : 0);
}

/*
 * Stands for the native root-check library behind com.rennevo.util.RootDetector (its 13 `external`
 * functions; the library itself is not in the source). Built as librootdetector.so and loaded with
 * System.loadLibrary("rootdetector").
 *
 * The checks read a device file tree, not this host: every device path below is taken under the
 * device root given by the Java system property "rootdetector.sysroot", else the environment
 * variable ROOTDETECTOR_SYSROOT. With neither set (or set empty) the device is empty: nothing is
 * found and every check answers "not rooted".
 *
 * Plain C (no asm), builds on x86_64 and arm64:
 *   gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux rootdetector.c -o librootdetector.so
 */
#include <jni.h>

#include <ctype.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <unistd.h>

#define SYSROOT_PROPERTY "rootdetector.sysroot"
#define SYSROOT_ENV "ROOTDETECTOR_SYSROOT"

/* Directories of the device's default PATH (what `which su` searches). */
static const char *const PATH_DIRS[] = {
    "/sbin/", "/system/sbin/", "/system/bin/", "/system/xbin/", "/vendor/bin/", "/odm/bin/",
    "/product/bin/", "/apex/com.android.runtime/bin/", NULL
};

/* Every place a su binary is known to be dropped by rooting tools. */
static const char *const SU_DIRS[] = {
    "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
    "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
    "/system/xbin/", "/system/sbin/", "/vendor/bin/", "/cache/", "/data/", "/dev/",
    "/magisk/.core/bin/", "/sbin/.magisk/", "/data/adb/magisk/", NULL
};

static const char *const SUPERUSER_APKS[] = {
    "/system/app/Superuser.apk", "/system/app/Superuser/Superuser.apk", "/system/app/SuperSU.apk",
    "/system/app/SuperSU/SuperSU.apk", "/system/priv-app/Superuser.apk",
    "/system/priv-app/SuperSU/SuperSU.apk", "/system/app/Kinguser.apk",
    "/data/app/eu.chainfire.supersu.apk", "/data/app/com.noshufou.android.su.apk",
    "/data/app/com.topjohnwu.magisk.apk", NULL
};

static const char *const XPOSED_FILES[] = {
    "/system/framework/XposedBridge.jar", "/system/lib/libxposed_art.so",
    "/system/lib64/libxposed_art.so", "/system/xposed.prop", "/system/bin/app_process32_xposed",
    "/system/bin/app_process64_xposed", "/data/data/de.robv.android.xposed.installer",
    "/data/data/org.meowcat.edxposed.manager", "/data/data/org.lsposed.manager", "/data/adb/lspd",
    "/data/adb/modules/riru_lsposed", "/data/adb/modules/zygisk_lsposed",
    "/data/adb/modules/riru_edxposed", NULL
};

/* Mount points that a stock device keeps read-only. */
static const char *const READ_ONLY_MOUNTS[] = {
    "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor", "/vendor/bin", "/sbin",
    "/etc", NULL
};

/* Property files in the order init loads them; for ro.* the first definition wins. */
static const char *const PROP_FILES[] = {
    "/default.prop", "/prop.default", "/system/etc/prop.default", "/system/build.prop",
    "/vendor/default.prop", "/vendor/build.prop", "/odm/etc/build.prop", "/product/build.prop",
    "/system_ext/build.prop", NULL
};

static const char *const HOOK_MARKERS[] = {
    "frida", "xposed", "substrate", "edxp", "lspd", "libriru", "lsposed", NULL
};

/* ---- device root ---- */

static int sysroot_from_property(JNIEnv *env, char *out, size_t size) {
    int found = 0;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        (*env)->ExceptionClear(env);
        return 0;
    }
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                       "(Ljava/lang/String;)Ljava/lang/String;");
    if (get_property != NULL) {
        jstring key = (*env)->NewStringUTF(env, SYSROOT_PROPERTY);
        jstring value = key == NULL ? NULL
            : (jstring) (*env)->CallStaticObjectMethod(env, system, get_property, key);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
            value = NULL;
        }
        if (value != NULL) {
            const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
            if (chars != NULL) {
                if (chars[0] != '\0' && strlen(chars) < size) {
                    strcpy(out, chars);
                    found = 1;
                }
                (*env)->ReleaseStringUTFChars(env, value, chars);
            }
            (*env)->DeleteLocalRef(env, value);
        }
        if (key != NULL) (*env)->DeleteLocalRef(env, key);
    } else {
        (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, system);
    return found;
}

/* Fills out with the device root without a trailing '/'; returns 0 for the empty device. */
static int device_root(JNIEnv *env, char *out, size_t size) {
    if (!sysroot_from_property(env, out, size)) {
        const char *value = getenv(SYSROOT_ENV);
        if (value == NULL || value[0] == '\0' || strlen(value) >= size) return 0;
        strcpy(out, value);
    }
    size_t len = strlen(out);
    while (len > 0 && out[len - 1] == '/') out[--len] = '\0';
    return 1; /* "" here means the device root is "/" */
}

typedef struct {
    int present;
    char root[PATH_MAX];
} device;

static device open_device(JNIEnv *env) {
    device d;
    d.present = device_root(env, d.root, sizeof d.root);
    return d;
}

static int device_path(const device *d, const char *path, char *out, size_t size) {
    if (!d->present) return 0;
    int n = snprintf(out, size, "%s%s%s", d->root, path[0] == '/' ? "" : "/", path);
    return n > 0 && (size_t) n < size;
}

/* lstat of a device path: a dangling symlink still counts as found. */
static int device_exists(const device *d, const char *path) {
    char full[PATH_MAX];
    struct stat st;
    return device_path(d, path, full, sizeof full) && lstat(full, &st) == 0;
}

/* stat of a device path, following symlinks inside the device tree (absolute targets are device paths). */
static int device_stat(const device *d, const char *path, struct stat *st) {
    char current[PATH_MAX];
    if (strlen(path) >= sizeof current) return 0;
    strcpy(current, path);
    for (int depth = 0; depth < 16; depth++) {
        char full[PATH_MAX];
        if (!device_path(d, current, full, sizeof full) || lstat(full, st) != 0) return 0;
        if (!S_ISLNK(st->st_mode)) return 1;
        char target[PATH_MAX];
        ssize_t len = readlink(full, target, sizeof target - 1);
        if (len <= 0) return 0;
        target[len] = '\0';
        if (target[0] == '/') {
            strcpy(current, target);
        } else {
            char *slash = strrchr(current, '/');
            size_t dir_len = slash == NULL ? 0 : (size_t) (slash - current) + 1;
            if (dir_len + (size_t) len >= sizeof current) return 0;
            memcpy(current + dir_len, target, (size_t) len + 1);
        }
    }
    return 0;
}

static int device_is_executable_file(const device *d, const char *path) {
    struct stat st;
    return device_stat(d, path, &st) && S_ISREG(st.st_mode)
        && (st.st_mode & (S_IXUSR | S_IXGRP | S_IXOTH)) != 0;
}

static int any_exists(const device *d, const char *const *paths) {
    for (int i = 0; paths[i] != NULL; i++) {
        if (device_exists(d, paths[i])) return 1;
    }
    return 0;
}

static int any_in_dirs(const device *d, const char *const *dirs, const char *name) {
    char path[PATH_MAX];
    for (int i = 0; dirs[i] != NULL; i++) {
        snprintf(path, sizeof path, "%s%s", dirs[i], name);
        if (device_exists(d, path)) return 1;
    }
    return 0;
}

static int any_executable_in_dirs(const device *d, const char *const *dirs, const char *name) {
    char path[PATH_MAX];
    for (int i = 0; dirs[i] != NULL; i++) {
        snprintf(path, sizeof path, "%s%s", dirs[i], name);
        if (device_is_executable_file(d, path)) return 1;
    }
    return 0;
}

static FILE *device_fopen(const device *d, const char *path) {
    char full[PATH_MAX];
    if (!device_path(d, path, full, sizeof full)) return NULL;
    return fopen(full, "r");
}

static void trim(char *s) {
    size_t len = strlen(s);
    while (len > 0 && isspace((unsigned char) s[len - 1])) s[--len] = '\0';
    size_t start = 0;
    while (isspace((unsigned char) s[start])) start++;
    if (start > 0) memmove(s, s + start, len - start + 1);
}

/* ---- properties ---- */

/* The device's value of name from its property files; returns 0 when no file defines it. */
static int device_prop(const device *d, const char *name, char *out, size_t size) {
    char line[1024];
    for (int i = 0; PROP_FILES[i] != NULL; i++) {
        FILE *f = device_fopen(d, PROP_FILES[i]);
        if (f == NULL) continue;
        while (fgets(line, sizeof line, f) != NULL) {
            trim(line);
            if (line[0] == '#' || line[0] == '\0') continue;
            char *eq = strchr(line, '=');
            if (eq == NULL) continue;
            *eq = '\0';
            trim(line);
            if (strcmp(line, name) != 0) continue;
            char *value = eq + 1;
            trim(value);
            snprintf(out, size, "%s", value);
            fclose(f);
            return 1;
        }
        fclose(f);
    }
    return 0;
}

static int prop_equals(const device *d, const char *name, const char *expected) {
    char value[512];
    return device_prop(d, name, value, sizeof value) && strcmp(value, expected) == 0;
}

/* True when value, split at '_', '-', ' ', '/', ':', '.', holds token (case-insensitive). */
static int has_token(const char *value, const char *token) {
    size_t token_len = strlen(token);
    const char *p = value;
    while (*p != '\0') {
        size_t len = strcspn(p, "_- /:.");
        if (len == token_len && strncasecmp(p, token, len) == 0) return 1;
        p += len;
        if (*p != '\0') p++;
    }
    return 0;
}

static int any_prop_has_token(const device *d, const char *const *names, const char *token) {
    char value[512];
    for (int i = 0; names[i] != NULL; i++) {
        if (device_prop(d, names[i], value, sizeof value) && has_token(value, token)) return 1;
    }
    return 0;
}

static int contains_ci(const char *haystack, const char *needle) {
    size_t n = strlen(needle);
    for (const char *p = haystack; *p != '\0'; p++) {
        if (strncasecmp(p, needle, n) == 0) return 1;
    }
    return 0;
}

static const char *const PRODUCT_PROPS[] = {
    "ro.product.name", "ro.product.device", "ro.build.product", "ro.product.model",
    "ro.product.system.name", "ro.product.system.device", "ro.build.fingerprint", NULL
};

/* ---- the 13 checks ---- */

static jboolean check_su_exists(JNIEnv *env) {
    device d = open_device(env);
    return any_in_dirs(&d, PATH_DIRS, "su") ? JNI_TRUE : JNI_FALSE;
}

static jint check_can_execute_su(JNIEnv *env) {
    device d = open_device(env);
    return any_executable_in_dirs(&d, PATH_DIRS, "su") || any_executable_in_dirs(&d, SU_DIRS, "su")
        ? 1 : 0;
}

static jboolean check_superuser_apk(JNIEnv *env) {
    device d = open_device(env);
    return any_exists(&d, SUPERUSER_APKS) ? JNI_TRUE : JNI_FALSE;
}

static jboolean check_permissive_selinux(JNIEnv *env) {
    device d = open_device(env);
    int permissive = 0;
    FILE *f = device_fopen(&d, "/sys/fs/selinux/enforce");
    if (f != NULL) {
        int c = fgetc(f);
        permissive = c == '0';
        fclose(f);
    }
    if (!permissive) permissive = prop_equals(&d, "ro.boot.selinux", "permissive");
    return permissive ? JNI_TRUE : JNI_FALSE;
}

static jboolean check_wrong_path_permission(JNIEnv *env) {
    device d = open_device(env);
    FILE *f = device_fopen(&d, "/proc/mounts");
    if (f == NULL) return JNI_FALSE;
    char line[2048];
    int found = 0;
    while (!found && fgets(line, sizeof line, f) != NULL) {
        char dev[512], mount_point[512], type[128], options[1024];
        if (sscanf(line, "%511s %511s %127s %1023s", dev, mount_point, type, options) != 4) continue;
        int watched = 0;
        for (int i = 0; READ_ONLY_MOUNTS[i] != NULL; i++) {
            if (strcmp(mount_point, READ_ONLY_MOUNTS[i]) == 0) watched = 1;
        }
        if (!watched) continue;
        for (char *option = strtok(options, ","); option != NULL; option = strtok(NULL, ",")) {
            if (strcmp(option, "rw") == 0) found = 1;
        }
    }
    fclose(f);
    return found ? JNI_TRUE : JNI_FALSE;
}

static jboolean check_dangerous_props(JNIEnv *env) {
    device d = open_device(env);
    return prop_equals(&d, "ro.debuggable", "1") || prop_equals(&d, "ro.secure", "0")
        ? JNI_TRUE : JNI_FALSE;
}

static jboolean check_product_generic(JNIEnv *env) {
    device d = open_device(env);
    return any_prop_has_token(&d, PRODUCT_PROPS, "generic") ? JNI_TRUE : JNI_FALSE;
}

static jboolean check_product_sdk(JNIEnv *env) {
    device d = open_device(env);
    return any_prop_has_token(&d, PRODUCT_PROPS, "sdk") ? JNI_TRUE : JNI_FALSE;
}

static jboolean check_rooted_hardware(JNIEnv *env) {
    static const char *const props[] = {
        "ro.hardware", "ro.boot.hardware", "ro.product.board", "ro.board.platform", NULL
    };
    static const char *const emulators[] = { "goldfish", "ranchu", "vbox86", NULL };
    device d = open_device(env);
    char value[512];
    for (int i = 0; props[i] != NULL; i++) {
        if (!device_prop(&d, props[i], value, sizeof value)) continue;
        for (int j = 0; emulators[j] != NULL; j++) {
            if (contains_ci(value, emulators[j])) return JNI_TRUE;
        }
    }
    if (prop_equals(&d, "ro.kernel.qemu", "1")) return JNI_TRUE;
    FILE *f = device_fopen(&d, "/proc/cpuinfo");
    if (f == NULL) return JNI_FALSE;
    char line[1024];
    int found = 0;
    while (!found && fgets(line, sizeof line, f) != NULL) {
        if (strncmp(line, "Hardware", 8) != 0) continue;
        for (int j = 0; emulators[j] != NULL; j++) {
            if (contains_ci(line, emulators[j])) found = 1;
        }
    }
    fclose(f);
    return found ? JNI_TRUE : JNI_FALSE;
}

static jboolean check_resetprop(JNIEnv *env) {
    device d = open_device(env);
    return any_in_dirs(&d, SU_DIRS, "resetprop") ? JNI_TRUE : JNI_FALSE;
}

static jboolean check_xposed(JNIEnv *env) {
    device d = open_device(env);
    return any_exists(&d, XPOSED_FILES) ? JNI_TRUE : JNI_FALSE;
}

static jboolean check_hooks(JNIEnv *env) {
    device d = open_device(env);
    FILE *f = device_fopen(&d, "/proc/self/maps");
    if (f == NULL) return JNI_FALSE;
    char line[4096];
    int found = 0;
    while (!found && fgets(line, sizeof line, f) != NULL) {
        for (int i = 0; HOOK_MARKERS[i] != NULL; i++) {
            if (contains_ci(line, HOOK_MARKERS[i])) found = 1;
        }
    }
    fclose(f);
    return found ? JNI_TRUE : JNI_FALSE;
}

static jboolean check_su_binary(JNIEnv *env) {
    device d = open_device(env);
    return any_in_dirs(&d, SU_DIRS, "su") ? JNI_TRUE : JNI_FALSE;
}

/* ---- JNI exports: static natives of com.rennevo.util.RootDetector (companion @JvmStatic) ---- */

#define ROOT_DETECTOR(name) Java_com_rennevo_util_RootDetector_##name

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isSuExists)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_su_exists(env);
}

JNIEXPORT jint JNICALL ROOT_DETECTOR(canExecuteSuCommand)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_can_execute_su(env);
}

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isAccessedSuperuserApk)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_superuser_apk(env);
}

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isPermissiveSelinux)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_permissive_selinux(env);
}

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isFoundWrongPathPermission)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_wrong_path_permission(env);
}

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isFoundDangerousProps)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_dangerous_props(env);
}

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isProductRootedGeneric)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_product_generic(env);
}

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isProductRootedSDK)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_product_sdk(env);
}

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isFoundRootedHardware)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_rooted_hardware(env);
}

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isFoundResetprop)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_resetprop(env);
}

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isFoundXposed)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_xposed(env);
}

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isFoundHooks)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_hooks(env);
}

JNIEXPORT jboolean JNICALL ROOT_DETECTOR(isFoundSuBinary)(JNIEnv *env, jclass cls) {
    (void) cls;
    return check_su_binary(env);
}

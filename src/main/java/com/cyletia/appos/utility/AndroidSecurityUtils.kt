package com.cyletia.appos.utility

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Device check made by the splash before anything is requested. The device counts as secured when
 * no sign of root is found (a system signed with test keys, an su binary, a superuser apk, a root
 * manager app or a Magisk mount) and, in the production flavour, when it is not an emulator.
 */
class AndroidSecurityUtils(private val context: Context, private val flavor: String) {

    /**
     * @return true when the app may run; false makes the splash show the insecure device alert.
     */
    fun isDeviceSecured(): Boolean {
        if (isRooted()) {
            return false
        }
        return !(flavor == FLAVOR_PRO && isEmulator())
    }

    private fun isRooted(): Boolean =
        hasTestKeys() || hasSuBinary() || hasSuperuserApk() || hasRootManagerInstalled() || hasMagiskMount()

    /**
     * Release builds are signed with release-keys; test-keys means a self-built or modified system.
     */
    private fun hasTestKeys(): Boolean = Build.TAGS?.contains(TEST_KEYS) == true

    private fun hasSuBinary(): Boolean = SU_PATHS.any { fileExists("$it$SU_BINARY") }

    private fun hasSuperuserApk(): Boolean = SUPERUSER_APKS.any { fileExists(it) }

    private fun hasRootManagerInstalled(): Boolean {
        val packageManager = context.packageManager
        return ROOT_MANAGER_PACKAGES.any { packageName ->
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(packageName, 0)
                }
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    /**
     * Magisk mounts its own tmpfs; its name shows in the mount table of the app's process.
     */
    private fun hasMagiskMount(): Boolean = try {
        File(MOUNTS_FILE).takeIf { it.canRead() }?.useLines { lines ->
            lines.any { it.contains(MAGISK, ignoreCase = true) }
        } ?: false
    } catch (e: Exception) {
        false
    }

    private fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.FINGERPRINT.contains("emulator") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT.contains("sdk_gphone") ||
                Build.PRODUCT == "google_sdk" ||
                Build.PRODUCT == "sdk" ||
                Build.HARDWARE == "goldfish" ||
                Build.HARDWARE == "ranchu" ||
                Build.HARDWARE.contains("vbox86")

    /**
     * A path that cannot be read for lack of permission counts as absent.
     */
    private fun fileExists(path: String): Boolean = try {
        File(path).exists()
    } catch (e: SecurityException) {
        false
    }

    companion object {
        private const val FLAVOR_PRO = "pro"
        private const val TEST_KEYS = "test-keys"
        private const val SU_BINARY = "su"
        private const val MOUNTS_FILE = "/proc/self/mounts"
        private const val MAGISK = "magisk"

        private val SU_PATHS = listOf(
            "/system/bin/",
            "/system/xbin/",
            "/system/sbin/",
            "/sbin/",
            "/vendor/bin/",
            "/su/bin/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/cache/",
            "/data/"
        )

        private val SUPERUSER_APKS = listOf(
            "/system/app/Superuser.apk",
            "/system/app/SuperSU.apk",
            "/system/app/SuperSU/SuperSU.apk",
            "/system/app/Kinguser.apk"
        )

        private val ROOT_MANAGER_PACKAGES = listOf(
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "me.weishu.kernelsu"
        )
    }
}

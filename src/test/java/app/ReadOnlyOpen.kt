package app

import android.system.OsConstants
import java.io.FileDescriptor
import java.io.RandomAccessFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric's ShadowLinux picks the open mode from the permission bits instead of the flags, so
 * a read (BitmapFactory.decodeFile under native graphics) creates a missing file, empty. This one
 * picks it from the flags, as a device does: reading a missing file creates nothing.
 */
@Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
class ReadOnlyOpen {
    companion object {
        @Implementation @JvmStatic
        fun open(path: String, flags: Int): FileDescriptor =
            RandomAccessFile(path, if (flags and OsConstants.O_ACCMODE == OsConstants.O_RDONLY) "r" else "rw").fd
    }
}

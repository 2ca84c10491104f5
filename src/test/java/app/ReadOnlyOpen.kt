package app

import java.io.FileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLinux

/**
 * Robolectric's ShadowLinux picks the open mode from the permission bits instead of the flags, so
 * a read (BitmapFactory.decodeFile under native graphics) creates a missing file, empty. This one
 * picks it from the flags, as a device does: reading a missing file creates nothing.
 */
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
class ReadOnlyOpen : ShadowLinux() {
    @Implementation
    override fun open(path: String, flags: Int, mode: Int): FileDescriptor = super.open(path, flags, flags)
}

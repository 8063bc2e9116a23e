/*
 * Stand-in for the HID door-access SDK module, loaded by name through AccessProvider; see
 * VendorAccessManager.
 */
package com.mitanix.library_access_hid

import com.mitanix.library_access_standin.VendorAccessManager

object HidAccessManager : VendorAccessManager()

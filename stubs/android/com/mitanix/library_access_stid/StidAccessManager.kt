/*
 * Stand-in for the STid door-access SDK module, loaded by name through AccessProvider; see
 * VendorAccessManager.
 */
package com.mitanix.library_access_stid

import com.mitanix.library_access_standin.VendorAccessManager

object StidAccessManager : VendorAccessManager()

/*
 * Stand-in for the Brivo door-access SDK module, loaded by name through AccessProvider; see
 * VendorAccessManager.
 */
package com.mitanix.library_access_brivo

import com.mitanix.library_access_standin.VendorAccessManager

object BrivoAccessManager : VendorAccessManager()

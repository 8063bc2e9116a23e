/*
 * Stand-in for the Gallagher door-access SDK module, loaded by name through AccessProvider; see
 * VendorAccessManager.
 */
package com.mitanix.library_access_gallagher

import com.mitanix.library_access_standin.VendorAccessManager

object GallagherAccessManager : VendorAccessManager()

/*
 * Stand-in for the BioStar door-access SDK module, loaded by name through AccessProvider; see
 * VendorAccessManager.
 */
package com.mitanix.library_access_biostar

import com.mitanix.library_access_standin.VendorAccessManager

object BiostarAccessManager : VendorAccessManager()

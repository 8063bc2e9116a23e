/*
 * Stand-in for the Wavelynx door-access SDK module, loaded by name through AccessProvider; see
 * VendorAccessManager.
 */
package com.mitanix.library_access_wavelynx

import com.mitanix.library_access_standin.VendorAccessManager

object WavelynxAccessManager : VendorAccessManager()

/*
 * Stand-in for the Salto door-access SDK module, loaded by name through AccessProvider; see
 * VendorAccessManager.
 */
package com.mitanix.library_access_salto

import com.mitanix.library_access_standin.VendorAccessManager

object SaltoAccessManager : VendorAccessManager()

/*
 * Holds the base URLs of two remote APIs as constants.
 */
package com.jalvovan.app.utility

const val DAIMON_BASE_URL = "https://api-one.service.example/"

const val M2PLUS_BASE_URL = "https://api-two.service.example/"

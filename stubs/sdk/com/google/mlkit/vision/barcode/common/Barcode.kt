/*
 * Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning-common): one code that the barcode client (see
 * vision/barcode/BarcodeScanning.kt) found, with the values the QR scanner reads.
 */
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?, val displayValue: String?)

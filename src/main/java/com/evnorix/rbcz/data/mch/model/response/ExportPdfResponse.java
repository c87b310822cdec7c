/*
 * Has no fields or methods, so an instance holds no data.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class ExportPdfResponse {
}

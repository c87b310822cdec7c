package com.evnorix.rbcz.data.mch.model.response.rest;

/**
 * One error of a negative server response: its code and its text.
 */
public class Error {
    public String code;
    public String description;
}

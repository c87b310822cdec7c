/*
 * Defines a source-only string annotation that limits values to eight employment type constants,
 * plus two static helpers. One helper builds a list of eight one-character strings. The other
 * decides whether a given type needs employer details. Both helpers build their comparison strings
 * at runtime from character arithmetic instead of referring to the annotation's constants.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public class EmploymentTypes {

    /**
     * With SOURCE retention the annotation serves only lint checks of annotated String values and
     * leaves nothing in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({EmploymentType.EMPLOYEE, EmploymentType.ENTERPRENEUR, EmploymentType.RETIRED, EmploymentType
            .IN_HOUSEHOLD, EmploymentType.STUDENT, EmploymentType.UNEMPLOYED, EmploymentType.WORKING_STUDENT, EmploymentType.EMPLOYEE_FOREIGN})
    public @interface EmploymentType {

        String EMPLOYEE = "1";
        String ENTERPRENEUR = "2";
        String RETIRED = "3";
        String IN_HOUSEHOLD = "4";
        String STUDENT = "5";
        String UNEMPLOYED = "6";
        String WORKING_STUDENT = "7";
        String EMPLOYEE_FOREIGN = "8";
    }

    public static List<String> getEmploymentTypes() {
        // Each slot receives a one-character interned string. The list from Arrays.asList is
        // fixed-size and backed by this array, so calling add or remove on it throws
        // UnsupportedOperationException.
        String[] types = new String[8];
        types[0] = new String(new char[]{(char) (0x29aa ^ 0x299b)}).intern();
        types[1] = new String(new char[]{(char) (0x22d4 ^ 0x22e6)}).intern();
        types[2] = new String(new char[]{(char) (0x1116 ^ 0x1125)}).intern();
        types[3] = new String(new char[]{(char) (0xffffcf08 ^ 0xffffcf3c)}).intern();
        types[4] = new String(new char[]{(char) (0xffffa071 ^ 0xffffa044)}).intern();
        types[5] = new String(new char[]{(char) (0x5bd9 ^ 0x5bef)}).intern();
        types[6] = new String(new char[]{(char) (0x7782 ^ 0x77b5)}).intern();
        types[7] = new String(new char[]{(char) (0xffffcd90 ^ 0xffffcda8)}).intern();
        return Arrays.asList(types);
    }

    /**
     * Determine if employer info must be filled for given employment type.
     */
    public static boolean hasEmployer(String employmentTypeRcis) {
        // The switch on the hash only narrows the candidates; equals then confirms the exact
        // value, so a hash match alone never returns true. Only four specific strings return true,
        // and any other hash falls to false. A null argument throws NullPointerException at
        // hashCode.
        switch (employmentTypeRcis.hashCode()) {
            case 49:
                return employmentTypeRcis.equals(new String(new char[]{(char) (0xffffd789 ^ 0xffffd7b8)}).intern());
            case 50:
                return employmentTypeRcis.equals(new String(new char[]{(char) (0xffffc8c2 ^ 0xffffc8f0)}).intern());
            case 55:
                return employmentTypeRcis.equals(new String(new char[]{(char) (0x17d5 ^ 0x17e2)}).intern());
            case 56:
                return employmentTypeRcis.equals(new String(new char[]{(char) (0xffff815d ^ 0xffff8165)}).intern());
            default:
                return false;
        }
    }

}

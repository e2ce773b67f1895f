/*
 * Converts between price or quantity text and doubles, using the device's default-locale currency
 * format and separators. formatPrice and formatPriceForEditText parse their input through
 * getDouble, then format it and filter it. The quantity helpers use '.' or ',' as the decimal
 * mark, whatever the locale.
 */
package it.belsario.intellilist.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyUtils {
    /**
     * For example, under a US locale "12.5" parses to 12.5 and formats as "$12.50", which without
     * the symbol becomes "12.50". Only digits and the two separators pass the filter, so currency
     * signs, spaces and minus signs are dropped.
     */
    public static String formatPrice(CharSequence value, boolean symbol) {
        char decimalSeparator = DecimalFormatSymbols.getInstance().getMonetaryDecimalSeparator();
        char groupingSeparator = DecimalFormatSymbols.getInstance().getGroupingSeparator();

        double valueDouble = CurrencyUtils.getDouble(value.toString());
        String str = NumberFormat.getCurrencyInstance().format(valueDouble);
        if (symbol) return str;

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++)
            if (str.charAt(i) == decimalSeparator || str.charAt(i) == groupingSeparator || str.charAt(i) >= '0' && str.charAt(i) <= '9')
                stringBuilder.append(str.charAt(i));
        return stringBuilder.toString();
    }

    /**
     * Does the same as formatPrice with grouping separators removed, so "1,234.50" becomes
     * "1234.50".
     */
    public static String formatPriceForEditText(CharSequence value, boolean symbol) {
        char groupingSeparator = DecimalFormatSymbols.getInstance().getGroupingSeparator();
        String str = CurrencyUtils.formatPrice(value, symbol);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++)
            if (str.charAt(i) != groupingSeparator)
                stringBuilder.append(str.charAt(i));
        return stringBuilder.toString();
    }

    /**
     * Builds a parsable number from loose text. If the text has no decimal separator, one is
     * appended, then zeros are padded up to the currency's fraction digits. Finally everything
     * except digits and that separator is stripped. With '.' and two fraction digits, "12" becomes
     * "12.00", "1,234.5" becomes "1234.50", and "" becomes ".00", which parses as 0.0.
     */
    public static double getDouble(String value) {
        char decimalSeparator = DecimalFormatSymbols.getInstance().getMonetaryDecimalSeparator();

        //Pad string with zeroes
        StringBuilder stringBuilder = new StringBuilder(value);
        String decimalValue = "";
        int pos = stringBuilder.toString().indexOf(decimalSeparator);
        if (pos >= 0)
            decimalValue = stringBuilder.substring(pos + 1);
        else
            stringBuilder.append(decimalSeparator);

        int maximumFractionDigits = NumberFormat.getCurrencyInstance().getMaximumFractionDigits();
        for (int i = decimalValue.length(); i < maximumFractionDigits; i++)
            stringBuilder.append("0");

        // Keep only digits and the decimal separator
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < stringBuilder.length(); i++) {
            if (stringBuilder.charAt(i) == decimalSeparator || stringBuilder.charAt(i) >= '0' && stringBuilder.charAt(i) <= '9') {
                digits.append(stringBuilder.charAt(i));
            }
        }
        return Double.parseDouble(digits.toString().replace(decimalSeparator, '.'));
    }

    /**
     * String.valueOf always uses '.', which is swapped for the locale's separator, so 3.5 gives
     * "3,5" where ',' is the separator.
     */
    public static String doubleToCurrency(double value) {
        char decimalSeparator = DecimalFormatSymbols.getInstance().getMonetaryDecimalSeparator();
        String doubleString = String.valueOf(value);
        return doubleString.replace('.', decimalSeparator).replace(',', decimalSeparator);
    }

    /**
     * Ids 1 and 2 are rounded to a whole number, and a positive value that rounds to 0 is raised
     * to 1. So 0.3 gives "1" and 2.5 gives "3".
     */
    public static String formatQty(double value, long qtyMeasurementId) {
        if (qtyMeasurementId != 1 && qtyMeasurementId != 2)
            return DecimalFormat.getInstance(Locale.getDefault()).format(value);
        long tmp = Math.round(value);
        if (value > 0 && tmp == 0) tmp = 1;
        return String.valueOf(tmp);
    }

    /**
     * The leading "0" lets "" parse as 0 and ".5" as 0.5, and ',' is accepted as the decimal mark,
     * so "1,5" gives 1.5.
     */
    public static double getQty(String value) {
        return Double.parseDouble("0" + value.replace(',', '.'));
    }
}

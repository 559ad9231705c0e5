// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    // &x becomes §x where x is a colour or format code
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-ORa-fk-or])", "\u00A7");
    }
}

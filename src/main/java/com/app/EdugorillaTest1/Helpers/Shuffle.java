/*
 * Builds a per-domain salt by permuting the host name's characters with a Random seeded by the
 * host's hash code, so the same host always yields the same salt.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Derives the salt Splash keeps as "domain_salt": the characters of the backend host in an order
 * fixed by that host, so every domain has its own salt.
 */
public class Shuffle {

    public String getDomainSalt(Context context) {
        String domain = Uri.parse(CommonMethods.getBaseUrl()).getHost();
        if (domain == null || domain.isEmpty()) {
            // With no host in the base URL, the package name is permuted instead.
            domain = context.getPackageName();
        }
        List<Character> characters = new ArrayList<>();
        for (char character : domain.toCharArray()) {
            characters.add(character);
        }
        Collections.shuffle(characters, new Random(domain.hashCode()));
        StringBuilder salt = new StringBuilder();
        for (Character character : characters) {
            salt.append(character);
        }
        return salt.toString();
    }
}

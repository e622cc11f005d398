/* Stand-in for Towny's formatter: a resident's name behind the title Towny holds for it, if any. */
package com.palmergames.bukkit.towny;

import java.util.HashMap;
import java.util.Map;

import com.palmergames.bukkit.towny.object.Resident;

public class TownyFormatter {
	public static final Map<String, String> titles = new HashMap<String, String>();

	public static String getFormattedResidentName(Resident resident) {
		return titles.getOrDefault(resident.getName(), "") + resident.getName();
	}
}

// Stand-in for the FactionsUUID plug-in.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

// Claims by chunk
public class Board {

    // Variables
    private static final Board instance = new Board();
    private final Map<FLocation, Faction> claims = new HashMap<>();

    public static Board getInstance() {
        return instance;
    }

    // null where the chunk is not claimed
    public Faction getFactionAt(FLocation location) {
        // Null here; FactionsUUID returns wilderness.
        return claims.get(location);
    }

    // Host side: claims the chunk for the faction
    public void setFactionAt(Faction faction, FLocation location) {
        claims.put(location, faction);
    }
}

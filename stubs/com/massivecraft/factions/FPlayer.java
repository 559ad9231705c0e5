// Stand-in for the FactionsUUID plug-in.
package com.massivecraft.factions;

public class FPlayer {

    // Variables
    private Faction faction;

    public boolean hasFaction() {
        return faction != null;
    }

    public Faction getFaction() {
        return faction;
    }

    // Host side: joins a faction
    public void setFaction(Faction faction) {
        this.faction = faction;
    }
}

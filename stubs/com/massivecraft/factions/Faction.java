// Stand-in for the FactionsUUID plug-in.
package com.massivecraft.factions;

import com.massivecraft.factions.perms.PermissibleAction;
import com.massivecraft.factions.perms.Relation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Faction {

    // Variables
    private final String id;
    private final Set<List<Object>> granted = new HashSet<>();
    private final Map<Faction, Relation> relationWishes = new HashMap<>();

    public Faction(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Access comes only from grant here; FactionsUUID decides it from its role and relation
     * permission settings.
     */
    public boolean hasAccess(FPlayer fPlayer, PermissibleAction action) {
        return granted.contains(Arrays.asList(fPlayer, action));
    }

    // Host side
    public void grant(FPlayer fPlayer, PermissibleAction action) {
        granted.add(Arrays.asList(fPlayer, action));
    }

    // Neutral unless this faction wished otherwise
    public Relation getRelationWish(Faction other) {
        return relationWishes.getOrDefault(other, Relation.NEUTRAL);
    }

    // Host side
    public void setRelationWish(Faction other, Relation relation) {
        relationWishes.put(other, relation);
    }
}

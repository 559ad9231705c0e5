// Stand-in for the FactionsUUID plug-in.
package com.massivecraft.factions.perms;

public enum Relation {
    NEUTRAL, ENEMY
}

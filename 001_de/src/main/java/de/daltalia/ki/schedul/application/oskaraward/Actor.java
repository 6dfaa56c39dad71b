/*
 * Models an actor as a supply object for the award assignment problem, with name, gender code,
 * birthday, country and linked movies and oscars. Each list has two setters: the one taking a
 * single Movie or Oscar appends, the one taking an ArrayList replaces the list. The supply-side
 * callbacks keep no state, so an oscar's owner field alone records an assignment.
 */
package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.util.name.AbstractNamed;

import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Abou Actor
 */
public class Actor extends AbstractNamed implements ISupplyObject {

    /**
     * Gender codes for setGender; the gender field starts at 0, which matches none of them, until
     * it is set.
     */
    public static final int male = 1;
    public static final int female = 2;
    public static final int neutral = 3;

    private String actorName = "unnamed actor";

    private int gender;
    private GregorianCalendar birthday;
    private String country = "Germany";
    /**
     * The getters hand out these list objects themselves, so a caller's changes show up in the
     * actor.
     */
    private ArrayList playingIn = new ArrayList();
    private ArrayList nominatedFor = new ArrayList();

    public Actor() {
    }

    public Actor(String name) {
        this.setActorName(name);
    }

    public String getActorName() {
        return actorName;
    }

    public String getName() {
        return this.getActorName();
    }

    public GregorianCalendar getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public int getGender() {
        return gender;
    }


    public ArrayList getNominatedFor() {
        return nominatedFor;
    }

    public ArrayList getPlayingIn() {
        return playingIn;
    }

    public void setActorName(String newActorName) {
        actorName = newActorName;
    }

    public void setBirthday(GregorianCalendar newBirthday) {
        birthday = newBirthday;
    }

    public void setCountry(String newCountry) {
        country = newCountry;
    }

    public void setGender(int newGender) {
        gender = newGender;
    }

    public void setNominatedFor(Oscar thisoscar) {
        nominatedFor.add(thisoscar);
    }

    public void setNominatedFor(ArrayList newNominatedFor) {
        nominatedFor = newNominatedFor;
    }

    public void setPlayingIn(Movie thismovie) {
        playingIn.add(thismovie);
    }

    public void setPlayingIn(ArrayList newPlayingIn) {
        playingIn = newPlayingIn;
    }

    //implemented for the interface ISupplyObject:

    public ArrayList getDemanders() {
        // Always null here, so callers asking for demanders must cope with null.
        return null;
    }

    /**
     * Empty: the actor does not record which oscar was assigned to it.
     */
    public void notifyBeingAssigned(IDemandObject thisDemandObject) {

    }

    public void notifyBeingUnassigned(IDemandObject thisDemandObject) {

    }
}

/*
 * Models a movie as a supply object for the award assignment problem, with name, year, profit,
 * country, its actors and the oscars it is nominated for. As in Actor, single-item setters append
 * to a list and ArrayList setters replace it. Its supply-side callbacks do nothing, and
 * getDemanders returns null.
 */
package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.util.name.AbstractNamed;

import java.util.ArrayList;

/**
 * Abou Movies
 */
public class Movie extends AbstractNamed implements ISupplyObject {

    /**
     * Year stays 2000 and profit 0 until set; country starts null, unlike Actor's default.
     */
    private int year = 2000;
    private String movieName = "unnamed movie";

    private ArrayList nominatedFor = new ArrayList();
    private ArrayList playingActors = new ArrayList();

    private int profit;
    private String country;

    public Movie() {
    }

    public Movie(String moviename) {
        this.setMovieName(moviename);
    }

    public String getName() {
        return this.getMovieName();
    }

    public String getCountry() {
        return country;
    }

    public String getMovieName() {
        return movieName;
    }

    public ArrayList getNominatedFor() {
        return nominatedFor;
    }

    public ArrayList getPlayingActors() {
        return playingActors;
    }

    public int getProfit() {
        return profit;
    }

    public int getYear() {
        return year;
    }

    public void setCountry(String newCountry) {
        country = newCountry;
    }

    public void setMovieName(String newMovieName) {
        movieName = newMovieName;
    }

    public void setNominatedFor(Oscar thisNominatedFor) {
        nominatedFor.add(thisNominatedFor);
    }

    public void setNominatedFor(ArrayList newNominatedFor) {
        nominatedFor = newNominatedFor;
    }

    /**
     * Appends only to this movie's list; the actor's playingIn list is not updated, so both sides
     * must be set for a two-way link.
     */
    public void setPlayingActor(Actor thisactor) {
        playingActors.add(thisactor);
    }

    public void setPlayingActors(ArrayList newPlayingActors) {
        playingActors = newPlayingActors;
    }

    public void setProfit(int newProfit) {
        profit = newProfit;
    }

    public void setYear(int newYear) {
        year = newYear;
    }


    //implemented for the interface ISupplyObject:

    public ArrayList getDemanders() {
        return null;
    }

    /**
     * Returns nothing and does nothing; neither this nor getKnowledgeType yields a value.
     */
    public void getInstanceIdentifier() {

    }

    public void getKnowledgeType() {

    }

    public void notifyBeingAssigned(IDemandObject thisDemandObject) {

    }

    public void notifyBeingUnassigned(IDemandObject thisDemandObject) {

    }
}

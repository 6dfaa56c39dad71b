package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.util.name.AbstractNamed;
import de.daltalia.ki.util.name.INamed;

import java.util.ArrayList;

/**
 * Abou Oscar
 */
public class Oscar extends AbstractNamed implements IDemandObject {

    private String kategorieName = "unnamed kategorie";

    /**
     * By default an Oscar may go to a movie and not to an actor; RestrictionFemale and other
     * callers set these flags per category.
     */
    private boolean assignableToMovie = true;
    private boolean assignableToActor = false;

    /**
     * Presumably compared against Actor.male and Actor.female, but nothing in this class enforces
     * those values.
     */
    private int sex;
    private int year;
    /**
     * The assigned supply object; null means unassigned, and isAssigned, getAssignedObject and
     * unassign all rely on this.
     */
    private ISupplyObject owner;

    /**
     * Nominees are kept as INamed, so movies and actors can sit in the same list.
     */
    private ArrayList nominies = new ArrayList();

    /**
     * Category names for use with setKategorieName; they are only labels, and their eligibility is
     * set through the assignable flags.
     */
    final public static String WOL = "Work Of Life";
    final public static String BFM = "Best foreign movie";
    final public static String BFA = "Best female actor";
    final public static String BM = "Best Movie";
    final public static String BMA = "Best male actor";
    final public static String BFS = "Best female sideplay";
    final public static String BMS = "Best male sideplay";
    final public static String BS = "Best Storybook";

    public Oscar() {
    }

    public Oscar(String name) {
        this.setKategorieName(name);
    }

    public String getName() {
        return this.getKategorieName();
    }

    public String getKategorieName() {
        return kategorieName;
    }

    public ArrayList getNominies() {
        return nominies;
    }

    public ISupplyObject getOwner() {
        return owner;
    }

    public int getSex() {
        return sex;
    }

    public int getYear() {
        return year;
    }

    public boolean isAssignableToActor() {
        return assignableToActor;
    }

    public boolean isAssignableToMovie() {
        return assignableToMovie;
    }

    public void setAssignableToActor(boolean newAssignableToActor) {
        assignableToActor = newAssignableToActor;
    }

    public void setAssignableToMovie(boolean newAssignableToMovie) {
        assignableToMovie = newAssignableToMovie;
    }

    public void setKategorieName(String newKategorieName) {
        kategorieName = newKategorieName;
    }

    /**
     * Appends without a duplicate check, so adding the same nominee twice keeps two entries.
     */
    public void setNominie(INamed thisnominie) {
        nominies.add(thisnominie);
    }

    public void setNominies(ArrayList newNominies) {
        nominies = newNominies;
    }

    /**
     * Sets the owner directly without notifying either supply object; assign and unassign take
     * care of that.
     */
    public void setOwner(ISupplyObject newOwner) {
        owner = newOwner;
    }

    public void setSex(int newSex) {
        sex = newSex;
    }

    public void setYear(int newYear) {
        year = newYear;
    }


    //implemented for the interface IDemandObject:

    /**
     * assigns the given supplyobject in the set of reporter fot this object
     * !!! Must set the reporter in the supplyobject !!!
     * IMPORTANT notice the reporter for this request
     * !!! Must notice this request in the set of assigned objects in reporter !!!
     *
     * @param supplyobj the supply object that shall be assigned
     */
    public void assign(ISupplyObject supplyobj) {
        // Notifies the new supply object first, then records it; a previous owner is overwritten
        // and never told of the change.
        supplyobj.notifyBeingAssigned(this);
        this.setOwner(supplyobj);
    }

    /**
     * @return ISupplyObject contains a reference to the concrete assinged object.
     *         Must return the SupplyObjekt that satisfies this demand request
     */
    public ISupplyObject getAssignedObject() {
        return this.getOwner();
    }

    /**
     * @return boolean if this demandObject is assigned
     */
    public boolean isAssigned() {
        if (this.getOwner() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * removes the assignment to this request
     */
    public void unassign() {
        // Guarding on null keeps a second unassign from calling notifyBeingUnassigned on null.
        if (this.getOwner() != null) {
            this.getOwner().notifyBeingUnassigned(this);
            this.setOwner(null);

        }
    }

}

/*
 * Builds a fixed Oscar-award assignment problem, and main solves and prints it. generateProblem
 * calls three factories that create eight actors (fewer if a birthday fails to parse), eleven
 * movies and eight Oscars. It then links the objects pairwise through the mutuallyLinkObjects
 * overloads, finding each end by name with the find methods. Finally it wraps actors plus movies
 * as suppliers and the Oscars as demanders in an OscarAwardProblem. The lookups compare names with
 * equals, so every string in generateProblem must exactly equal the one given to the matching
 * constructor. main hands the instance to a PAndEAssignmentSolver and prints the assignment before
 * and after assignAll.
 */
package de.daltalia.ki.schedul.application.oskaraward;

import de.daltalia.ki.schedul.problemsolver.IBasicProblemSolver;
import de.daltalia.ki.schedul.problemsolver.pande.PAndEAssignmentSolver;
import de.daltalia.ki.schedul.problemsolver.pande.ProtokollAssignmentListener;
import de.daltalia.ki.schedul.representation.IAssignmentProblemForPAndE;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.StandardAssignmentPrinter;
import de.daltalia.ki.util.name.INamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Generates a fixed Problem instance for the Oskar-Award- Example.
 */


public class ProblemInstanceGenerator {
	ArrayList suppliers = new ArrayList();
	ISupplyObject generatedSuppier;
	
	/**
	 * Scans the list in order and returns the first actor whose name equals actorname, so with
	 * duplicate names the earliest entry wins. Every element must be an Actor or the cast throws
	 * ClassCastException. If nothing matches, it throws a plain Exception whose message is the
	 * searched name followed by the list's toString. A null actorname never matches and fails with
	 * NullPointerException while that message is built.
	 */
	public Actor findActor(String actorname, ArrayList actorlist) throws Exception {
		Actor actorObject;
		for (Iterator it = actorlist.iterator(); it.hasNext();) {
			actorObject = (Actor) it.next();
			if (actorObject.getActorName().equals(actorname)) {
				return actorObject;
			}
		}
		throw new Exception(actorname.toString() + actorlist.toString());
	}

	/**
	 * Same first-match scan as findActor, over movie names; an unknown name throws an Exception
	 * carrying the name and the list.
	 */
	public Movie findMovie(String moviename, ArrayList movielist) throws Exception {
		Movie movieObject;
		for (Iterator it = movielist.iterator(); it.hasNext();) {
			movieObject = (Movie) it.next();
			if (movieObject.getMovieName().equals(moviename)) {
				return movieObject;
			}
		}
		throw new Exception(moviename.toString() + movielist.toString());
	}

	/**
	 * Same first-match scan, comparing getKategorieName with oscarname; an unknown category throws
	 * an Exception naming it and the list.
	 */
	public Oscar findOscar(String oscarname, ArrayList oscarlist) throws Exception {
		Oscar oscarObject;
		for (Iterator it = oscarlist.iterator(); it.hasNext();) {
			oscarObject = (Oscar) it.next();
			if (oscarObject.getKategorieName().equals(oscarname)) {
				return oscarObject;
			}
		}
		throw new Exception(oscarname.toString() + oscarlist.toString());
	}

	/**
	 * Builds the actor list in a fixed order, each actor with a birthday, a gender code and a
	 * country.
	 */
	private ArrayList generateActors() {
		ArrayList actorlist = new ArrayList();
		Actor generatedActor;
		/**
		 * generate Actors
		 */
		try {
			// One try covers all actors, so if parseDate throws for one of them, the actors after
			// it are never added. The lookups of those names in generateProblem then throw.
			generatedActor = new Actor("Gillian Anderson");
			generatedActor.setBirthday(AwardDateFactory.parseDate("08.08.1968"));
			generatedActor.setGender(2);
			generatedActor.setCountry("USA");
			actorlist.add(generatedActor);

			generatedActor = new Actor("Neve Campbell");
			generatedActor.setBirthday(AwardDateFactory.parseDate("02.10.1973"));
			generatedActor.setGender(2);
			generatedActor.setCountry("USA");
			actorlist.add(generatedActor);

			generatedActor = new Actor("George Clooney");
			generatedActor.setBirthday(AwardDateFactory.parseDate("06.05.1961"));
			generatedActor.setGender(1);
			generatedActor.setCountry("USA");
			actorlist.add(generatedActor);

			generatedActor = new Actor("Sean Connery");
			generatedActor.setBirthday(AwardDateFactory.parseDate("25.08.30"));
			generatedActor.setGender(1);
			generatedActor.setCountry("GB");
			actorlist.add(generatedActor);

			generatedActor = new Actor("Leonardo Di Caprio");
			generatedActor.setBirthday(AwardDateFactory.parseDate("11.11.74"));
			generatedActor.setGender(1);
			generatedActor.setCountry("USA");
			actorlist.add(generatedActor);

			generatedActor = new Actor("David Duchovny");
			generatedActor.setBirthday(AwardDateFactory.parseDate("06.08.60"));
			generatedActor.setGender(1);
			generatedActor.setCountry("USA");
			actorlist.add(generatedActor);

			generatedActor = new Actor("Freddy Krueger");
			generatedActor.setBirthday(AwardDateFactory.parseDate("23.06.60"));
			generatedActor.setGender(1);
			generatedActor.setCountry("USA");
			actorlist.add(generatedActor);

			generatedActor = new Actor("Franka Potente");
			generatedActor.setBirthday(AwardDateFactory.parseDate("01.01.75"));
			generatedActor.setGender(2);
			generatedActor.setCountry("D");
			actorlist.add(generatedActor);

		} catch (Exception e) {
			// The failure is only printed, not rethrown, so the caller still receives the actors
			// created before it.
			System.out.println("DateFormat fehler : " + e.getMessage());

		} // end of catch
		return actorlist;
	}

	private ArrayList generateMovies() {
		ArrayList movielist = new ArrayList();
		Movie generatedMovie = null;
		/**
		 * generate Movies
		 */
		generatedMovie = new Movie("Scream");
		// Unlike generateActors there is no try block, and the movies are added in this fixed
		// order. Their profits, 0 to 100, are what RestrictionMinProfit later compares with its
		// threshold.
		generatedMovie.setProfit(9);
		generatedMovie.setYear(1997);
		generatedMovie.setCountry("USA");
		movielist.add(generatedMovie);

		generatedMovie = new Movie("Scream 2");
		generatedMovie.setProfit(10);
		generatedMovie.setYear(1998);
		generatedMovie.setCountry("USA");
		movielist.add(generatedMovie);

		generatedMovie = new Movie("Akte X");
		generatedMovie.setProfit(20);
		generatedMovie.setYear(1998);
		generatedMovie.setCountry("USA");
		movielist.add(generatedMovie);

		generatedMovie = new Movie("Lola rennt");
		generatedMovie.setProfit(30);
		generatedMovie.setYear(1998);
		generatedMovie.setCountry("D");
		movielist.add(generatedMovie);

		generatedMovie = new Movie("Titanic");
		generatedMovie.setProfit(100);
		generatedMovie.setYear(1997);
		generatedMovie.setCountry("USA");
		movielist.add(generatedMovie);

		generatedMovie = new Movie("From Dusk Till Dawn");
		generatedMovie.setProfit(5);
		generatedMovie.setYear(2000);
		generatedMovie.setCountry("USA");
		movielist.add(generatedMovie);

		generatedMovie = new Movie("Nightmare on Elm St 1");
		generatedMovie.setProfit(0);
		generatedMovie.setYear(1997);
		generatedMovie.setCountry("USA");
		movielist.add(generatedMovie);

		generatedMovie = new Movie("Nightmare on Elm St 2");
		generatedMovie.setProfit(0);
		generatedMovie.setYear(1997);
		generatedMovie.setCountry("USA");
		movielist.add(generatedMovie);

		generatedMovie = new Movie("Nightmare on Elm St 3");
		generatedMovie.setProfit(0);
		generatedMovie.setYear(1997);
		generatedMovie.setCountry("USA");
		movielist.add(generatedMovie);

		generatedMovie = new Movie("Nightmare on Elm St 4");
		generatedMovie.setProfit(0);
		generatedMovie.setYear(1997);
		generatedMovie.setCountry("USA");
		movielist.add(generatedMovie);

		generatedMovie = new Movie("Nightmare on Elm St 5");
		generatedMovie.setProfit(0);
		generatedMovie.setYear(1997);
		generatedMovie.setCountry("USA");
		movielist.add(generatedMovie);
		return movielist;

	}

	private ArrayList generateOscars() {
//		 				generate DemandObjects
		ArrayList demanders = new ArrayList();
		Oscar generatedDemander = null;
		// Each Oscar uses its two assignable flags to say whether actors, movies or both may fill
		// it, and ProposalOscarAward reads these flags to pick candidates. RestrictionFemale
		// compares the sex value for equality with the assigned actor's gender.
		generatedDemander = new Oscar("Work Of Life");
		generatedDemander.setAssignableToActor(true);
		generatedDemander.setAssignableToMovie(false);
		generatedDemander.setYear(2000);
		generatedDemander.setSex(3);
		demanders.add(generatedDemander);

		generatedDemander = new Oscar("Best foreign movie");
		generatedDemander.setAssignableToActor(false);
		generatedDemander.setAssignableToMovie(true);
		generatedDemander.setYear(2000);
		generatedDemander.setSex(3);
		demanders.add(generatedDemander);

		generatedDemander = new Oscar("Best female actor");
		generatedDemander.setAssignableToActor(true);
		generatedDemander.setAssignableToMovie(false);
		generatedDemander.setYear(2000);
		generatedDemander.setSex(2);
		demanders.add(generatedDemander);

		generatedDemander = new Oscar("Best Movie");
		generatedDemander.setAssignableToActor(false);
		generatedDemander.setAssignableToMovie(true);
		generatedDemander.setYear(2000);
		generatedDemander.setSex(3);
		demanders.add(generatedDemander);

		generatedDemander = new Oscar("Best male actor");
		generatedDemander.setAssignableToActor(true);
		generatedDemander.setAssignableToMovie(false);
		generatedDemander.setYear(2000);
		generatedDemander.setSex(1);
		demanders.add(generatedDemander);

		generatedDemander = new Oscar("Best female sideplay");
		generatedDemander.setAssignableToActor(true);
		generatedDemander.setAssignableToMovie(false);
		generatedDemander.setYear(2000);
		generatedDemander.setSex(2);
		demanders.add(generatedDemander);

		generatedDemander = new Oscar("Best male sideplay");
		generatedDemander.setAssignableToActor(true);
		generatedDemander.setAssignableToMovie(false);
		generatedDemander.setYear(2000);
		generatedDemander.setSex(1);
		demanders.add(generatedDemander);

		generatedDemander = new Oscar("Best Storybook");
		generatedDemander.setAssignableToActor(false);
		generatedDemander.setAssignableToMovie(true);
		generatedDemander.setYear(2000);
		generatedDemander.setSex(3);
		demanders.add(generatedDemander);
		return demanders;
	}

	/**
	 * All three lists must be built before linking, since each link looks up both of its ends by
	 * name in them.
	 */
	public OscarAwardProblem generateProblem() {
		ArrayList actorList, movieList, oskarList;
		actorList = generateActors();
		movieList = generateMovies();
		oskarList = generateOscars();
		/**
		 * set relation between movies and actors
		 */
		try {
			// Each call sets the relation on both objects. One try covers every link, so the first
			// failing lookup skips all later links and prints the exception. The problem is then
			// still built from partly linked objects.
			mutuallyLinkObjects(findActor("Gillian Anderson", actorList), findMovie("Akte X", movieList));
			mutuallyLinkObjects(findActor("Neve Campbell", actorList), findMovie("Scream", movieList));
			mutuallyLinkObjects(findActor("Neve Campbell", actorList), findMovie("Scream 2", movieList));
			mutuallyLinkObjects(findActor("George Clooney", actorList), findMovie("From Dusk Till Dawn", movieList));
			mutuallyLinkObjects(findActor("Leonardo Di Caprio", actorList), findMovie("Titanic", movieList));
			mutuallyLinkObjects(findActor("David Duchovny", actorList), findMovie("Akte X", movieList));
			mutuallyLinkObjects(findActor("Freddy Krueger", actorList), findMovie("Nightmare on Elm St 1", movieList));
			mutuallyLinkObjects(findActor("Freddy Krueger", actorList), findMovie("Nightmare on Elm St 2", movieList));
			mutuallyLinkObjects(findActor("Freddy Krueger", actorList), findMovie("Nightmare on Elm St 3", movieList));
			mutuallyLinkObjects(findActor("Freddy Krueger", actorList), findMovie("Nightmare on Elm St 4", movieList));
			mutuallyLinkObjects(findActor("Freddy Krueger", actorList), findMovie("Nightmare on Elm St 5", movieList));
			mutuallyLinkObjects(findActor("Franka Potente", actorList), findMovie("Lola rennt", movieList));

			/**
			 * set links between oscar and actors
			 */
			mutuallyLinkObjects(findActor("Gillian Anderson", actorList), findOscar("Work Of Life", oskarList));
			// Actors may get several nominations and an Oscar several nominees; Best female actor,
			// for example, receives setNominie calls for three actors.
			mutuallyLinkObjects(findActor("Gillian Anderson", actorList), findOscar("Best female actor", oskarList));
			mutuallyLinkObjects(findActor("Neve Campbell", actorList), findOscar("Best female sideplay", oskarList));
			mutuallyLinkObjects(findActor("Neve Campbell", actorList), findOscar("Best female actor", oskarList));
			mutuallyLinkObjects(findActor("George Clooney", actorList), findOscar("Best male actor", oskarList));
			mutuallyLinkObjects(findActor("Leonardo Di Caprio", actorList), findOscar("Best male actor", oskarList));
			mutuallyLinkObjects(findActor("Leonardo Di Caprio", actorList), findOscar("Work Of Life", oskarList));
			mutuallyLinkObjects(findActor("David Duchovny", actorList), findOscar("Best male actor", oskarList));
			mutuallyLinkObjects(findActor("Franka Potente", actorList), findOscar("Best female actor", oskarList));
			mutuallyLinkObjects(findActor("Franka Potente", actorList), findOscar("Best female sideplay", oskarList));

			/**
			 * set links between movie and oscars
			 */
			mutuallyLinkObjects(findMovie("Scream", movieList), findOscar("Best Movie", oskarList));
			// Movies are passed to the Oscar as nominees just like actors; Titanic is linked to
			// three Oscars.
			mutuallyLinkObjects(findMovie("Scream 2", movieList), findOscar("Best Movie", oskarList));
			mutuallyLinkObjects(findMovie("Akte X", movieList), findOscar("Best Movie", oskarList));
			mutuallyLinkObjects(findMovie("Lola rennt", movieList), findOscar("Best foreign movie", oskarList));
			mutuallyLinkObjects(findMovie("Titanic", movieList), findOscar("Best Movie", oskarList));
			mutuallyLinkObjects(findMovie("Titanic", movieList), findOscar("Best foreign movie", oskarList));
			mutuallyLinkObjects(findMovie("Titanic", movieList), findOscar("Best Storybook", oskarList));
			mutuallyLinkObjects(findMovie("From Dusk Till Dawn", movieList), findOscar("Best foreign movie", oskarList));
			mutuallyLinkObjects(findMovie("From Dusk Till Dawn", movieList), findOscar("Best Movie", oskarList));
		} //		end of try
		catch (Exception e) {
			System.out.println(e);
		}
		// Actors come before movies in the supplier list, so candidate lists built by iterating
		// the suppliers keep that order.
		ArrayList supplierList = new ArrayList();
		ArrayList demanderList = new ArrayList();

		supplierList.addAll(actorList);
		supplierList.addAll(movieList);
		// The Oscar list itself becomes the demander list, so the Oscar objects that received the
		// links are the ones the solver assigns.
		demanderList = oskarList;
		OscarAwardProblem problemInstance =
			new OscarAwardProblem("Award 2000", demanderList, supplierList);

		return problemInstance;

	}

	/**
	 * Builds the demo instance, solves it and prints the assignment before and after solving.
	 */

	public static void main(String[] args) {

		ProblemInstanceGenerator myGenerator = new ProblemInstanceGenerator();

		// The cast to the P-and-E problem interface throws ClassCastException if OscarAwardProblem
		// does not implement it.
		IAssignmentProblemForPAndE problemInstance =
			(de.daltalia.ki.schedul.representation.IAssignmentProblemForPAndE) myGenerator.generateProblem();

		System.out.print("Output before solving. ");
		System.out.println(problemInstance.getName());
		new StandardAssignmentPrinter().printAssignment(problemInstance);
		System.out.println("Solving...");
		// The listener is registered before assignAll, so it is attached for the whole run. The
		// solver works on the same instance that is printed afterwards, so the second printout
		// shows what assignAll left in it.
		IBasicProblemSolver solver = new PAndEAssignmentSolver(problemInstance);
		solver.addListener(new ProtokollAssignmentListener());
		solver.assignAll();
		System.out.println("Output after solving. ");
		System.out.println(problemInstance.getName());
		new StandardAssignmentPrinter().printAssignment(problemInstance);
	}
    // --- OSKAR-SPECIFIC METHODS FOR LINKING ----------------
      
    private void mutuallyLinkObjects(Actor actor, Movie movie) {
    	// Sets both sides of the actor–movie relation; the other overloads keep each pair linked
    	// from both ends in the same way.
    	actor.setPlayingIn(movie);
    	movie.setPlayingActor(actor);
    }

    
    private void mutuallyLinkObjects(Actor actor, Oscar oscar) {
    	actor.setNominatedFor(oscar);
    	// The nominee is passed as INamed, so the actor object must implement that interface or
    	// the cast throws ClassCastException.
    	oscar.setNominie((INamed) actor);    	
    }

    
    private void mutuallyLinkObjects(Movie movie, Actor actor) {
    	// The argument-swapped overloads only delegate, so a link can be written with its ends in
    	// either order and still reach the method that sets both sides.
    	mutuallyLinkObjects(actor, movie);
    }

    
    private void mutuallyLinkObjects(Movie movie, Oscar oscar) {
       	movie.setNominatedFor(oscar);
    	// As with actors, the movie becomes a nominee of the Oscar and must be an INamed.
    	oscar.setNominie((INamed) movie);    	
    }

    
    private void mutuallyLinkObjects(Oscar oscar, Actor actor) {
    	mutuallyLinkObjects(actor, oscar);
    }

    
    private void mutuallyLinkObjects(Oscar oscar, Movie movie) {
    	mutuallyLinkObjects(movie, oscar);
    }    
}

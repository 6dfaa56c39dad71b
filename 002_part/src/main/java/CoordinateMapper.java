/**
 * Maps linearly between a user range and a screen range, with scale equal to the screen span
 * divided by the user span. Example: user 0..100 and screen 0..500 give scale 5, so user 20 maps
 * to 100 and user 150 is clamped to 500; screen2User clamps the same way, and getScale truncates.
 */
public class CoordinateMapper {
    double userStart;
    double userEnd;
    double screenStart;
    double screenEnd;
    double scale;

    CoordinateMapper(int userStart, int userEnd,
		     int screenStart, int screenEnd) {
	this.userStart = userStart;
	this.userEnd = userEnd;
	this.screenStart = screenStart;
	this.screenEnd = screenEnd;
	scale = (double)(screenEnd - screenStart)/(double)(userEnd - userStart);
    }

    int getScale() {
	return (int)scale;
    }

    int user2Screen(int x) {
	int value = (int)(screenStart + (x - userStart)*scale);
	if (value < screenStart) {
	    return (int)(screenStart);
	} else if (value > screenEnd) {
	    return (int)(screenEnd);
	} else {
	    return value;
	}
    }

    int screen2User(int x) {
	int value = (int)(userStart + (x - screenStart)/scale);
	if (value < userStart) {
	    return (int)(userStart);
	} else if (value > userEnd) {
	    return (int)(userEnd);
	} else {
	    return value;
	}
    }
}

/**
 * Plain holder pairing a caption with an integer position, without behaviour.
 */
class Tag{

    String caption;
    int pos;

    Tag() {
    }
}

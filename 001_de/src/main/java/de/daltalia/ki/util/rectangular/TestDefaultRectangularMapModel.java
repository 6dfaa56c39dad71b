package de.daltalia.ki.util.rectangular;

/**
 * The empty 10 x 10 map a JRectangularMap shows until it is given a model.
 */
public class TestDefaultRectangularMapModel extends DefaultRectangularMapModel {
    public TestDefaultRectangularMapModel() {
        super(10, 10);
    }
}

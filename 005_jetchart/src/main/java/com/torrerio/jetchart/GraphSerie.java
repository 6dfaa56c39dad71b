package com.torrerio.jetchart;

public abstract class GraphSerie extends AbstractSerie {
	GraphSerie() {
	}

	GraphSerie(double[] values) {
		this.values = values;
	}

	GraphSerie(double[] values, String title) {
		this.values = values;
	}

	GraphSerie(double[][] values) {
		this.multipleValues = values;
	}

	GraphSerie(double[][] values, String title) {
		this.multipleValues = values;
	}
}

package com.torrerio.jetchart;

public class Legend {
}

package com.belbevo.lfgos.domains;

public class QuizTestResult {
}

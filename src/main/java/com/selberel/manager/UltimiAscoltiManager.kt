package com.selberel.manager

import com.selberel.model.Song
import com.selberel.utility.SharedPrefsUtility

import java.util.ArrayList

/**
 * Classe manager degli ultimi ascolti
 */
class UltimiAscoltiManager(private val numeroMassimoUltimiAscoltiMemorizzati: Int) {


    /**
     * Ritorno e gestisco l'ArrayList in modo sicuro
     */
    fun getUltimiAscolti(): ArrayList<Song> = SharedPrefsUtility.prefUltimiAscolti ?: ArrayList<Song>()

    /**
     * Aggiungo canzone alla lista degli ultimi ascolti
     * Se la lista e' piena rimuovo in automatico l'ultimo elemento (piu' vecchio)
     * Nella SharedPrefs salvo l'elemento piu' recente in prima posizione
     * @param ultimoAscolto
     */
    fun addUltimoAscoltoAndReturnAll(ultimoAscolto: Song) : ArrayList<Song>{
        val ultimiAscolti : ArrayList<Song> = getUltimiAscolti()
        // Newest first: with a limit of 3, [B,C,D] plus A becomes [A,B,C,D], then D is dropped.
        ultimiAscolti.add(0,ultimoAscolto)
        if (ultimiAscolti.size > numeroMassimoUltimiAscoltiMemorizzati){
            // Only one item is removed, so a stored list already over the limit stays over it.
            ultimiAscolti.removeAt(ultimiAscolti.size - 1)
        }
        // The whole list is written back on every add.
        SharedPrefsUtility.prefUltimiAscolti = ultimiAscolti
        return ultimiAscolti
    }


}
